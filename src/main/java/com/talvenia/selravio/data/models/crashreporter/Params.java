package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parameters report for the crash.
 */
public class Params {

    /** Version of the application */
    @Expose
    @SerializedName("app_version")
    private String applicationVersion;

    /** Crash creation time */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /** Device model */
    @Expose
    @SerializedName("device_model")
    private String device;

    /** Identifier of the device */
    @Expose
    @SerializedName("device_identifier")
    private String deviceIdentifier;

    /** The operative system version */
    @Expose
    @SerializedName("os_version")
    private String operatingSystem;

    /** Operative system type */
    @Expose
    @SerializedName("os_type")
    private String osType;

    /** Resident mem size information */
    @Expose
    @SerializedName("Resident Memory Size")
    private String residentMemorySize;

    /** Virtual mem size information */
    @Expose
    @SerializedName("Virtual Memory Size")
    private String virtualMemorySize;

    /**
     * Constructor
     */
    public Params() {}

    /**
     * To access value for public property applicationVersion
     *
     * @return Version of the application
     */
    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * To access value for public property createdAt
     *
     * @return Crash creation time
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * To access value for public property device
     *
     * @return Device model
     */
    public String getDevice() {
        return device;
    }

    /**
     * To access value for public property deviceIdentifier
     *
     * @return Identifier of the device
     */
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    /**
     * To access value for public property operatingSystem
     *
     * @return The operative system version
     */
    public String getOperatingSystem() {
        return operatingSystem;
    }

    /**
     * To access value for public property osType
     *
     * @return Operative system type
     */
    public String getOsType() {
        return osType;
    }

    /**
     * To access value for public property residentMemorySize
     *
     * @return Resident mem size information
     */
    public String getResidentMemorySize() {
        return residentMemorySize;
    }

    /**
     * To access value for public property virtualMemorySize
     *
     * @return Virtual mem size information
     */
    public String getVirtualMemorySize() {
        return virtualMemorySize;
    }

    /**
     * To set value to public property applicationVersion
     *
     * @param applicationVersion Version of the application
     */
    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    /**
     * To set value to public property createdAt
     *
     * @param createdAt Crash creation time
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * To set value to public property device
     *
     * @param device Device model
     */
    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * To set value to public property deviceIdentifier
     *
     * @param deviceIdentifier Identifier of the device
     */
    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    /**
     * To set value to public property operatingSystem
     *
     * @param operatingSystem The operative system version
     */
    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    /**
     * To set value to public property osType
     *
     * @param osType Operative system type
     */
    public void setOsType(String osType) {
        this.osType = osType;
    }

    /**
     * To set value to public property residentMemorySize
     *
     * @param residentMemorySize Resident mem size information
     */
    public void setResidentMemorySize(String residentMemorySize) {
        this.residentMemorySize = residentMemorySize;
    }

    /**
     * To set value to public property virtualMemorySize
     *
     * @param virtualMemorySize Virtual mem size information
     */
    public void setVirtualMemorySize(String virtualMemorySize) {
        this.virtualMemorySize = virtualMemorySize;
    }
}
