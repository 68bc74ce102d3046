package app.codec;

import app.lookup.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RecordHeader {
    private static final byte PROTOCOL_VERSION = (byte) 6;
    private static final int RECORD_HEADER_MARKER = 17;
    private static final int RECORD_INCOMPLETE = 18;
    private static final int SEQ_NUMBER_MARKER = 9;
    private byte flags;
    private byte[] keyBlock;
    private byte[] serialNumber;
    private byte status;
    private byte[] tag;
    private byte[] trailer;
    private byte version;
    private byte[] counter;


    public RecordHeader() {
        this.serialNumber = new byte[4];
        this.flags = (byte) 49;
        this.version = PROTOCOL_VERSION;
        this.status = (byte) 0;
        this.serialNumber = new byte[4];
        this.tag = new byte[2];
        this.counter = new byte[2];
        this.keyBlock = new byte[3];
        this.trailer = new byte[2];
    }

    public void writeHeader( OutputStream out ) throws IOException {
        try {
            Method method = OutputStream.class.getMethod( StringDecoder.decode( "", '\u0098', '\0' ), int.class );
            try {
                method.invoke( out, new Object[]{ RECORD_HEADER_MARKER } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }

            method = OutputStream.class.getMethod( StringDecoder.decode( "", '\u001f', '\u0003' ), int.class );
            try {
                method.invoke( out, new Object[]{ (int) this.version } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decodeLong( "", '?', '\u00fb', '\u0001' ), int.class );
            try {
                method.invoke( out, new Object[]{ (int) this.flags } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decode( "", 'u', '\u0005' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.serialNumber } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decode( "", '&', '\0' ), int.class );
            try {
                method.invoke( out, new Object[]{ (int) this.status } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }

            method = OutputStream.class.getMethod( StringDecoder.decode( "", '=', '\u0003' ), int.class );
            try {
                method.invoke( out, new Object[]{ SEQ_NUMBER_MARKER } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decode( "", '\u001d', '\0' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.tag } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decodeLong( "", '\u001f', '=', '\u0001' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.counter } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decode( "", '\u00d2', '\0' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.keyBlock } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decode( "", '\u00b8', '\u0005' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.trailer } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
        } catch ( Throwable t ) {
            throw sneakyThrow( t );
        }
    }

    public void readHeader( InputStream in ) {
        byte marker = StreamUtils.readByte( in );
        assert marker == RECORD_HEADER_MARKER || marker == RECORD_INCOMPLETE;
        this.version = StreamUtils.readByte( in );
        this.flags = StreamUtils.readByte( in );
        this.serialNumber = StreamUtils.readBytes( in, 4 );
        this.status = StreamUtils.readByte( in );

        marker = StreamUtils.readByte( in );
        assert marker == SEQ_NUMBER_MARKER;
        this.tag = StreamUtils.readBytes( in, 2 );
        this.counter = StreamUtils.readBytes( in, 2 );
        this.keyBlock = StreamUtils.readBytes( in, 3 );
        this.trailer = StreamUtils.readBytes( in, 2 );

    }

    public void copyKeyBlock( byte[] keyInfo, int offset ) {
        System.arraycopy( keyInfo, offset, this.keyBlock, 0, 3 );
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
