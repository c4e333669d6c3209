package io.dcloud.feature.ad_gdt;

public final class R {

    /**
     * This class is non instantiable.
     */
    private R() { }

    public static final class xml {
        public static final int gdt_file_path = 0x7f0d0003;

        /**
         * This class is non instantiable.
         */
        private xml() { }
    }
}
