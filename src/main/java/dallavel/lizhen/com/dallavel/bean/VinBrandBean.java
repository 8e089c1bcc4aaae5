/*
 * Parsed result that pairs two id-and-name records, vehiBrand for the brand and vehiBase for the
 * series. Either stays null unless the reply fills it, so callers check before reading.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Brand and series found for a VIN.
 */
public class VinBrandBean {

    private VehiBrand vehiBrand;
    private VehiBase vehiBase;

    public VehiBrand getVehiBrand() {
        return vehiBrand;
    }

    public VehiBase getVehiBase() {
        return vehiBase;
    }

    public static class VehiBrand {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class VehiBase {

        /**
         * Same shape as VehiBrand but a separate type, so the two records cannot be swapped by
         * mistake.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
