package app.codec;

import app.lookup.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ValidityPeriod {

    private static final Charset charset = Charset.forName( TextDecoder.decodeLong( "", '\u00b1', ')', '\0' ) );

    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;

    public ValidityPeriod() {
        startDate = TextDecoder.decode( "", '~', '\u0002' );
        startTime = TextDecoder.decode( "VWXYZ[", '\u0092', '\u0004' );
        endDate = TextDecoder.decodeLong( "", 'Z', '\u000e', '\u0001' );
        endTime = TextDecoder.decodeLong( ")*+,-.", '\u00f9', '\u0081', '\0' );
    }

    public ValidityPeriod( Calendar cal1, Calendar cal2 ) {
        SimpleDateFormat dateFmt = new SimpleDateFormat( TextDecoder.decodeLong( "", '\u001f', 'Q', '\u0001' ) );
        SimpleDateFormat timeFmt = new SimpleDateFormat( TextDecoder.decode( "", '&', '\u0002' ) );
        this.startDate = dateFmt.format( cal1.getTime() );
        this.startTime = timeFmt.format( cal1.getTime() );
        this.endDate = dateFmt.format( cal2.getTime() );
        this.endTime = timeFmt.format( cal2.getTime() );
    }

    public void setEndTime( String endTime ) {
        this.endTime = endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void readFrom( InputStream in ) {
        this.startDate = new String( StreamUtils.readBytes( in, 6 ), charset );
        this.startTime = new String( StreamUtils.readBytes( in, 6 ), charset );
        this.endDate = new String( StreamUtils.readBytes( in, 6 ), charset );
        this.endTime = new String( StreamUtils.readBytes( in, 6 ), charset );
    }

    public String getEndDate() {
        return endDate;
    }

    public void setStartTime( String startTime ) {
        this.startTime = startTime;
    }

    public void setEndDate( String endDate ) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void writeTo( OutputStream out ) throws IOException {
        try {
            Method method = OutputStream.class.getMethod( StringDecoder.decode( "", '7', '\u0004' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.startDate.getBytes( charset ) } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decodeLong( "", '(', '\u00a2', '\u0001' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.startTime.getBytes( charset ) } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decodeLong( "", '\u0094', '\u0099', '\0' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.endDate.getBytes( charset ) } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
            method = OutputStream.class.getMethod( StringDecoder.decode( "", '}', '\0' ), byte[].class );
            try {
                method.invoke( out, new Object[]{ this.endTime.getBytes( charset ) } );
            } catch ( InvocationTargetException e ) {
                throw e.getCause();
            }
        } catch ( Throwable t ) {
            throw sneakyThrow( t );
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartDate( String startDate ) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return String.format( TextDecoder.decode( "", '\u0017', '\u0004' ), startDate, startTime, endDate, endTime );
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
