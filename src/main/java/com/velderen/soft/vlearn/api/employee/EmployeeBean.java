/*
 * Carries one employee record and can be passed between Android components as a Parcelable.
 * Besides getters and setters, it writes all nineteen fields to a Parcel in a fixed order and
 * rebuilds them in the protected constructor, which CREATOR calls. The read order must match the
 * write order field for field. A new field must go at the same position in both, or every later
 * field reads the wrong data. Boxed fields go through writeValue and readValue and so keep null,
 * while primitive fields fall back to 0 or false.
 */
package com.velderen.soft.vlearn.api.employee;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeBean implements Parcelable {

    /**
     * Parcelled last, as a byte.
     */
    private boolean weixin_state;
    private String dept_name;
    /**
     * Boxed, so an employee with no leave time keeps null through the parcel round trip.
     */
    private Long leave_time;
    private String station_name;
    private Long dept_id;
    private String email;
    private String head_pic_url;
    private Long id;
    private String job_number;
    private Long job_status;
    /**
     * Primitive, unlike leave_time, so a missing value is 0 rather than null.
     */
    private long join_time;
    private String mobile;
    private String name;
    private Integer sex;
    private Long station_id;
    private String login_name;
    /**
     * Primitive int, so a missing status reads as 0.
     */
    private int station_status;
    private String birthday;
    private String station_nature_name;

    public boolean isWeixin_state() {
        return weixin_state;
    }

    public void setWeixin_state(boolean weixin_state) {
        this.weixin_state = weixin_state;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStation_nature_name() {
        return station_nature_name;
    }

    public void setStation_nature_name(String station_nature_name) {
        this.station_nature_name = station_nature_name;
    }

    public int getStation_status() {
        return station_status;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing.
     */
    public void setStation_status(Integer station_status) {
        this.station_status = station_status;
    }


    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public Long getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(Long leave_time) {
        this.leave_time = leave_time;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public Long getDept_id() {
        return dept_id;
    }

    public void setDept_id(Long dept_id) {
        this.dept_id = dept_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHead_pic_url() {
        return head_pic_url;
    }

    public void setHead_pic_url(String head_pic_url) {
        this.head_pic_url = head_pic_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJob_number() {
        return job_number;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public Long getJob_status() {
        return job_status;
    }

    public void setJob_status(Long job_status) {
        this.job_status = job_status;
    }

    public long getJoin_time() {
        return join_time;
    }

    public void setJoin_time(long join_time) {
        this.join_time = join_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getStation_id() {
        return station_id;
    }

    public void setStation_id(Long station_id) {
        this.station_id = station_id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format, and the constructor below must read in
        // exactly the same sequence.
        dest.writeString(this.dept_name);
        // writeValue stores a type tag with the value, so a null Long survives the round trip;
        // writeString likewise keeps null strings.
        dest.writeValue(this.leave_time);
        dest.writeString(this.station_name);
        dest.writeValue(this.dept_id);
        dest.writeString(this.email);
        dest.writeString(this.head_pic_url);
        dest.writeValue(this.id);
        dest.writeString(this.job_number);
        dest.writeValue(this.job_status);
        // A plain long with no tag, which matches readLong below.
        dest.writeLong(this.join_time);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.login_name);
        dest.writeValue(this.sex);
        dest.writeValue(this.station_id);
        dest.writeInt(this.station_status);
        dest.writeString(this.birthday);
        dest.writeString(this.station_nature_name);
        // Written as byte 1 for true and 0 for false.
        dest.writeByte(this.weixin_state ? (byte) 1 : (byte) 0);
    }

    public EmployeeBean() {
    }

    /**
     * Reads the fields back in write order; only CREATOR calls it.
     */
    protected EmployeeBean(Parcel in) {
        this.dept_name = in.readString();
        // readValue returns null when null was written, so boxed fields come back null rather than
        // 0.
        this.leave_time = (Long) in.readValue(Long.class.getClassLoader());
        this.station_name = in.readString();
        this.dept_id = (Long) in.readValue(Long.class.getClassLoader());
        this.email = in.readString();
        this.head_pic_url = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.job_number = in.readString();
        this.job_status = (Long) in.readValue(Long.class.getClassLoader());
        this.join_time = in.readLong();
        this.mobile = in.readString();
        this.name = in.readString();
        this.login_name = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.station_id = (Long) in.readValue(Long.class.getClassLoader());
        this.station_status = in.readInt();
        this.birthday = in.readString();
        this.station_nature_name = in.readString();
        // Any nonzero byte counts as true.
        this.weixin_state = in.readByte() != 0;
    }

    /**
     * Android finds the static CREATOR field by name to rebuild instances, so it must stay public
     * static final.
     */
    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {

        @Override
        public EmployeeBean createFromParcel(Parcel source) {
            return new EmployeeBean(source);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            // Returns an array of nulls, which is used when a typed array of these is read from a
            // Parcel.
            return new EmployeeBean[size];
        }
    };
}
