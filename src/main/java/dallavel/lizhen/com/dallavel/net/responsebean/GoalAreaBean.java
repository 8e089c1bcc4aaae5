/*
 * Holds a goal summary: one TargetBean of totals and a list of AreaListBean entries, each with an
 * id, a name and paired contract and company target amounts. Only AreaListBean implements
 * Parcelable, so a single area entry can be put into an Android Parcel while the outer object and
 * TargetBean cannot. Every accessor reads or writes its field as is, with no checks.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoalAreaBean {

    private TargetBean targetSum;
    /**
     * The getter returns this same list reference, so changes made through it alter this object's
     * data.
     */
    private List<AreaListBean> areaList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    public TargetBean getTargetSum() {
        return targetSum;
    }

    public void setTargetSum(TargetBean targetSum) {
        this.targetSum = targetSum;
    }



    /**
     * Each amount comes as a Yue value and a Year value, for both contract amounts and company
     * target amounts.
     */
    public static class AreaListBean implements Parcelable {

        private int id;
        private double contractAmountYue;
        private double contractAmountYear;
        private String name;
        private double companyTargetAmoutYue;
        private double companyTargetAmoutYear;

        /**
         * Leaves every number at zero and the name null.
         */
        public AreaListBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: int, two doubles, string, two doubles.
         * Changing one side without the other shifts every later value into the wrong field.
         */
        protected AreaListBean(Parcel in) {
            id = in.readInt();
            contractAmountYue = in.readDouble();
            contractAmountYear = in.readDouble();
            name = in.readString();
            companyTargetAmoutYue = in.readDouble();
            companyTargetAmoutYear = in.readDouble();
        }

        /**
         * Android looks up this static field to rebuild instances from a Parcel and to allocate
         * typed arrays.
         */
        public static final Creator<AreaListBean> CREATOR = new Creator<AreaListBean>() {
            @Override
            public AreaListBean createFromParcel(Parcel in) {
                return new AreaListBean(in);
            }

            @Override
            public AreaListBean[] newArray(int size) {
                // Every slot of the new array starts as null.
                return new AreaListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public double getContractAmountYue() {
            return contractAmountYue;
        }

        public void setContractAmountYue(double contractAmountYue) {
            this.contractAmountYue = contractAmountYue;
        }

        public double getContractAmountYear() {
            return contractAmountYear;
        }

        public void setContractAmountYear(double contractAmountYear) {
            this.contractAmountYear = contractAmountYear;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getCompanyTargetAmoutYue() {
            return companyTargetAmoutYue;
        }

        public void setCompanyTargetAmoutYue(double companyTargetAmoutYue) {
            this.companyTargetAmoutYue = companyTargetAmoutYue;
        }

        public double getCompanyTargetAmoutYear() {
            return companyTargetAmoutYear;
        }

        public void setCompanyTargetAmoutYear(double companyTargetAmoutYear) {
            this.companyTargetAmoutYear = companyTargetAmoutYear;
        }

        @Override
        public int describeContents() {
            // Zero because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor field for field.
            dest.writeInt(id);
            dest.writeDouble(contractAmountYue);
            dest.writeDouble(contractAmountYear);
            // Parcel writes a null name as null and reads it back as null.
            dest.writeString(name);
            dest.writeDouble(companyTargetAmoutYue);
            dest.writeDouble(companyTargetAmoutYear);
        }
    }

    /**
     * A plain totals holder, not Parcelable, with Year and Yue values for contracts and targets.
     */
    public static class TargetBean {

        private double allContractYear;
        private double allTargetYear;
        private double allTargetYue;
        private double allContractYue;

        public double getAllContractYear() {
            return allContractYear;
        }

        public void setAllContractYear(double allContractYear) {
            this.allContractYear = allContractYear;
        }

        public double getAllTargetYear() {
            return allTargetYear;
        }

        public void setAllTargetYear(double allTargetYear) {
            this.allTargetYear = allTargetYear;
        }

        public double getAllTargetYue() {
            return allTargetYue;
        }

        public void setAllTargetYue(double allTargetYue) {
            this.allTargetYue = allTargetYue;
        }

        public double getAllContractYue() {
            return allContractYue;
        }

        public void setAllContractYue(double allContractYue) {
            this.allContractYue = allContractYue;
        }
    }
}
