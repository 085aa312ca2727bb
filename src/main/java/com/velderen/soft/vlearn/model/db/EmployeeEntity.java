/*
 * Holds one employee record as plain fields with getters and setters, and lets Android pass it
 * between components inside a Parcel. writeToParcel and the protected Parcel constructor must
 * handle the same fields in the same order, and CREATOR is what the platform calls to rebuild
 * instances. Boxed numbers go through writeValue/readValue so that null survives the round trip,
 * while strings use writeString/readString, which also keep null.
 */
package com.velderen.soft.vlearn.model.db;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeEntity implements Parcelable {
    private Long dept_id;
    private String dept_name;
    private String email;
    private String head_pic_url;
    private Long id;
    private String job;
    private String job_number;
    private Integer job_status;
    private Long join_time;
    private Long leave_time;
    private String mobile;
    private String name;
    private String login_name;
    private Integer sex;
    private Long station_id;
    private String station_name;
    private String reg_id;
    /**
     * Primitive, unlike the boxed fields, so it is false rather than null unless set, and it is
     * parcelled as a single byte.
     */
    private boolean isChecked;

    /**
     * Takes every field in declaration order; with eighteen parameters, several of them sharing a
     * type, swapped arguments of the same type still compile, so check the order at each call.
     */
    public EmployeeEntity(Long dept_id, String dept_name, String email, String head_pic_url, Long id, String job,
            String job_number, Integer job_status, Long join_time, Long leave_time, String mobile, String name,
            String login_name, Integer sex, Long station_id, String station_name, String reg_id, boolean isChecked) {
        this.dept_id = dept_id;
        this.dept_name = dept_name;
        this.email = email;
        this.head_pic_url = head_pic_url;
        this.id = id;
        this.job = job;
        this.job_number = job_number;
        this.job_status = job_status;
        this.join_time = join_time;
        this.leave_time = leave_time;
        this.mobile = mobile;
        this.name = name;
        this.login_name = login_name;
        this.sex = sex;
        this.station_id = station_id;
        this.station_name = station_name;
        this.reg_id = reg_id;
        this.isChecked = isChecked;
    }

    /**
     * Leaves every boxed and String field null and isChecked false, so callers of the getters must
     * expect null until the setters run.
     */
    public EmployeeEntity() {
    }

    public Long getDept_id() {
        return dept_id;
    }

    public void setDept_id(Long dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJob_number() {
        return job_number;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public Integer getJob_status() {
        return job_status;
    }

    public void setJob_status(Integer job_status) {
        this.job_status = job_status;
    }

    public Long getJoin_time() {
        return join_time;
    }

    public void setJoin_time(Long join_time) {
        this.join_time = join_time;
    }

    public Long getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(Long leave_time) {
        this.leave_time = leave_time;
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

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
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

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    /**
     * Named with an Is prefix rather than isIsChecked, so anything that finds properties by the
     * usual boolean getter names may not see it.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null Long or Integer is written as
        // null and read back as null rather than 0.
        dest.writeValue(this.dept_id);
        dest.writeString(this.dept_name);
        dest.writeString(this.email);
        dest.writeString(this.head_pic_url);
        dest.writeValue(this.id);
        dest.writeString(this.job);
        dest.writeString(this.job_number);
        dest.writeValue(this.job_status);
        dest.writeValue(this.join_time);
        dest.writeValue(this.leave_time);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.login_name);
        dest.writeValue(this.sex);
        dest.writeValue(this.station_id);
        dest.writeString(this.station_name);
        dest.writeString(this.reg_id);
        // A boolean has no direct write call here, so it is encoded as 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them; moving or adding a field on
     * one side only shifts every later read onto the wrong bytes.
     */
    protected EmployeeEntity(Parcel in) {
        // readValue returns an Object whose real type comes from the stored tag, so the cast
        // matches what writeValue was given.
        this.dept_id = (Long) in.readValue(Long.class.getClassLoader());
        this.dept_name = in.readString();
        this.email = in.readString();
        this.head_pic_url = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.job = in.readString();
        this.job_number = in.readString();
        this.job_status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.join_time = (Long) in.readValue(Long.class.getClassLoader());
        this.leave_time = (Long) in.readValue(Long.class.getClassLoader());
        this.mobile = in.readString();
        this.name = in.readString();
        this.login_name = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.station_id = (Long) in.readValue(Long.class.getClassLoader());
        this.station_name = in.readString();
        this.reg_id = in.readString();
        // Any nonzero byte counts as true, matching the 1/0 written above.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static field; the platform looks it up by name to unmarshal
     * EmployeeEntity objects and arrays.
     */
    public static final Parcelable.Creator<EmployeeEntity> CREATOR = new Parcelable.Creator<EmployeeEntity>() {
        @Override
        public EmployeeEntity createFromParcel(Parcel source) {
            return new EmployeeEntity(source);
        }

        @Override
        public EmployeeEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new EmployeeEntity[size];
        }
    };
}
