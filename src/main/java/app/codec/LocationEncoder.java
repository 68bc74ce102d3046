/*
 * Turns an Android Location into a fixed-layout byte array: latitude, longitude and altitude as
 * doubles, accuracy as a float, then time as a long, all through one ByteWriter. convert adapts
 * this to the Converter2 interface.
 */
package app.codec;

import android.location.Location;

public class LocationEncoder implements Converter2 {

    public byte[] serializeLocation(Location location) throws IllegalAccessException, NoSuchMethodException {
        ByteWriter buffer = Checks.newByteOutput();
        // Time defaults to 0, so a null location still ends with the long field.
        long time = 0;
        if (location != null) {
            double latitude = location.getLatitude();
            buffer.writeDouble(latitude);
            double longitude = location.getLongitude();
            buffer.writeDouble(longitude);
            double altitude = location.getAltitude();
            buffer.writeDouble(altitude);
            float accuracy = location.getAccuracy();
            buffer.writeFloat(accuracy);
            time = location.getTime();
        } else {
            // Zeros keep the null case at the same field count and order as a real location.
            buffer.writeDouble(0.0);
            buffer.writeDouble(0.0);
            buffer.writeDouble(0.0);
            buffer.writeFloat(0.0f);
        }
        buffer.writeLong(time);
        byte[] byteArray = buffer.toByteArray();
        return byteArray;
    }

    @Override
    public Object convert(Object object) throws IllegalAccessException, NoSuchMethodException {
        // The cast is unchecked, so a non-Location argument throws ClassCastException, while null
        // passes the cast and yields the all-zero record.
        byte[] bytes = serializeLocation((Location) object);
        return bytes;
    }
}
