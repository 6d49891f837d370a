/*
 * Holds one device record: its own id and name, the owning user and tenant, and product details
 * such as model, name, type and a Bluetooth address string. Every field is set and read through
 * plain accessors with no checks.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * It implements neither Serializable nor Parcelable, so it cannot be placed in an Intent extra as
 * it stands.
 */
public class DeviceBean {

    private String createTime;
    private String deviceName;
    private int id;
    /**
     * The Bluetooth address is kept as an unchecked string; no format check happens here.
     */
    private String productBleAddress;
    private String productModel;
    private String productName;
    /**
     * productType is an int code and productTypeDesc its text form; they are set separately and
     * not kept in step.
     */
    private int productType;
    private String productTypeDesc;
    /**
     * tenantId is text while id and userId are ints, so comparing them across types needs a
     * conversion.
     */
    private String tenantId;
    private String tenantName;
    private int userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }

    public String getProductBleAddress() {
        return productBleAddress;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    public String getProductTypeDesc() {
        return productTypeDesc;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductBleAddress(String productBleAddress) {
        this.productBleAddress = productBleAddress;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProductTypeDesc(String productTypeDesc) {
        this.productTypeDesc = productTypeDesc;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
