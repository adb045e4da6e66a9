/*
 * Two-level holder: a list of brands, each with the list of its models. The nested classes are
 * static, so they can be created without a BrandVO.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 品牌及其车型
 */
public class BrandVO {
    /**
     * Lists are stored and returned as given, so changing a returned list changes this object.
     */
    private ArrayList<Brand> brands;

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    /**
     * One brand name and the models listed under it.
     */
    public static class Brand {
        private String brandsName;
        private ArrayList<CycleTypes> motorcycleTypes;

        public String getBrandsName() {
            return brandsName;
        }

        public void setBrandsName(String brandsName) {
            this.brandsName = brandsName;
        }

        public ArrayList<CycleTypes> getMotorcycleTypes() {
            return motorcycleTypes;
        }

        public void setMotorcycleTypes(ArrayList<CycleTypes> motorcycleTypes) {
            this.motorcycleTypes = motorcycleTypes;
        }
    }

    /**
     * 车型：电池、最大续航、快充/慢充时间（小时，空串表示不支持）
     */
    public static class CycleTypes {
        private String motorcycleTypeName;
        private String motorcycleTypeCode;
        private String batteryName;
        /**
         * Mileage and charge times are strings; check a charge time for empty before parsing it as
         * a number.
         */
        private String maxMileage;
        private String fastCharge;
        private String trickleCharge;

        public String getMotorcycleTypeName() {
            return motorcycleTypeName;
        }

        public void setMotorcycleTypeName(String motorcycleTypeName) {
            this.motorcycleTypeName = motorcycleTypeName;
        }

        public String getMotorcycleTypeCode() {
            return motorcycleTypeCode;
        }

        public void setMotorcycleTypeCode(String motorcycleTypeCode) {
            this.motorcycleTypeCode = motorcycleTypeCode;
        }

        public String getBatteryName() {
            return batteryName;
        }

        public void setBatteryName(String batteryName) {
            this.batteryName = batteryName;
        }

        public String getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(String maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getFastCharge() {
            return fastCharge;
        }

        public void setFastCharge(String fastCharge) {
            this.fastCharge = fastCharge;
        }

        public String getTrickleCharge() {
            return trickleCharge;
        }

        public void setTrickleCharge(String trickleCharge) {
            this.trickleCharge = trickleCharge;
        }
    }
}
