/*
 * Holds one user's reported position, which Gson fills from JSON through the @SerializedName keys,
 * Room stores as a row, and Parcelable passes between Android components. Speed and timestamp are
 * kept raw, in metres per second and seconds. Only getSpeed and getAddDate convert them, so the
 * setters and the constructor expect raw units. writeToParcel and the Parcel constructor must
 * handle the same fifteen values in the same order, or every later field is read from the wrong
 * bytes.
 */
package com.fenravex.utrackme.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room maps the class to the named table, and because the primary key is the user id the table
 * holds at most one row per user.
 */
@Entity(tableName = "group_locations_china")
public class UserLocationInfo implements Parcelable {



    /**
     * This is both the Room primary key and the JSON user_id, while locId is a separate value that
     * is not used as the key.
     */
    @PrimaryKey
    @SerializedName("user_id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private String userPic;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    // Public under its own name so that Room stores the m/s value, not the km/h getter.
    @SerializedName("speed")
    public float rawSpeed;

    @SerializedName("altitude")
    private double altitude;

    @SerializedName("battery_status")
    private int battery_status;

    private String address;// Location address

    private String phoneNumber;


    /**
     * Zone longitude, zone latitude and radius are read from the same JSON object as the position.
     */
    @SerializedName("zonelng")
    private double zonelng;

    @SerializedName("zonelat")
    private double zonelat;

    @SerializedName("radius")
    private int radius;

    // Public under its own name so that Room stores the seconds, not the scaled getter.
    @SerializedName("created_at")
    public long rawAddDate;


    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setAddDate(long addDate) {
        this.rawAddDate = addDate;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getRadius() {
        return radius;
    }

    public double getZonelng() {
        return zonelng;
    }

    public double getZonelat() {
        return zonelat;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * Scales the stored seconds to milliseconds, so 90 becomes 90000, while setAddDate takes the
     * unscaled value and passing this result back would multiply it again.
     */
    public long getAddDate() {
        return (rawAddDate*1000);
    }

    /**
     * Room and Gson use this no-argument constructor, and every field starts at zero or null.
     */
    public UserLocationInfo(){

    }
    @Ignore
    public UserLocationInfo(String name,
                             String address,
                             String phoneNumber,
                             int id,
                             double longitude,
                             float speed,
                             double latitude){
       this.name=name;
       this.address=address;
       this.phoneNumber=phoneNumber;
       this.id=id;
       this.longitude=longitude;
       this.rawSpeed=speed;
       this.latitude=latitude;
    }
    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getAddress() {
        return address;
    }


    public void setAddress(String address) {
        this.address = address;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }


    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    //get speed in km/h, m/s multiply time 3.6
    public float getSpeed() {
        // For example, a stored 10 m/s returns 36 km/h, whereas setSpeed stores its argument
        // unchanged.
        return rawSpeed*3.6f;
    }

    public void setSpeed(float speed) {
        this.rawSpeed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getBattery_status() {
        return battery_status;
    }



    public void setZonelng(double zonelng) {
        this.zonelng = zonelng;
    }

    public void setZonelat(double zonelat) {
        this.zonelat = zonelat;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBattery_status(int battery_status) {
        this.battery_status = battery_status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild instances, and it hands each Parcel to the protected Parcel
     * constructor.
     */
    public static final Creator<UserLocationInfo> CREATOR = new Creator<UserLocationInfo>() {
        @Override
        public UserLocationInfo createFromParcel(Parcel in) {
            return new UserLocationInfo(in);
        }

        @Override
        public UserLocationInfo[] newArray(int size) {
            return new UserLocationInfo[size];
        }
    };

    public int getLocId() {
        return locId;
    }

    public void setLocId(int locId) {
        this.locId = locId;
    }

    private  int locId;
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(locId);
        dest.writeString(name);
        dest.writeString(userPic);
        dest.writeString(address);
        dest.writeString(phoneNumber);
        dest.writeInt(id);
        dest.writeDouble(longitude);
        dest.writeFloat(rawSpeed);
        dest.writeDouble(latitude);
        dest.writeDouble(altitude);
        dest.writeDouble(zonelng);
        dest.writeDouble(zonelat);
        dest.writeInt(radius);
        dest.writeInt(battery_status);
        dest.writeLong(rawAddDate);


    }

    /**
     * Reads in the exact order writeToParcel wrote, restoring the unscaled rawSpeed and rawAddDate
     * so the getters convert them only once.
     */
    protected UserLocationInfo(Parcel in) {
        locId=in.readInt();
        name=in.readString();
        userPic=in.readString();
        address=in.readString();
        phoneNumber=in.readString();
        id=in.readInt();
        longitude=in.readDouble();
        rawSpeed=in.readFloat();
        latitude=in.readDouble();
        altitude=in.readDouble();
        zonelng=in.readDouble();
        zonelat=in.readDouble();
        radius=in.readInt();
        battery_status=in.readInt();
        rawAddDate=in.readLong();

    }
}
