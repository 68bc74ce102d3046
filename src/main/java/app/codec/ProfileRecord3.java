package app.codec;

import java.io.Serializable;

/** The device a wallet runs on, as sent with the activation. */
public class ProfileRecord3 implements Serializable {
    private String manufacturer;
    private String model;
    private String osVersion;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileRecord3)) return false;
        ProfileRecord3 other = (ProfileRecord3) o;
        return eq(manufacturer, other.manufacturer) && eq(model, other.model) && eq(osVersion, other.osVersion);
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{manufacturer, model, osVersion});
    }
}
