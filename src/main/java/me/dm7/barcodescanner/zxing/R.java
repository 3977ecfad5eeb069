package me.dm7.barcodescanner.zxing;

/**
 * Class used to reference values created by aapt compiler
 */
public final class R {

    private R() {} // Prevent instantiation

    public static final class styleable {

        private styleable() {} // Prevent Instantiation

        public static final int[] BarcodeScannerView = {
                R.attr.borderAlpha, R.attr.borderColor, R.attr.borderLength,
                R.attr.borderWidth, R.attr.cornerRadius, R.attr.finderOffset,
                R.attr.laserColor, R.attr.laserEnabled, R.attr.maskColor,
                R.attr.roundedCorner, R.attr.shouldScaleToFill,
                R.attr.squaredFinder
        };

        // Styleables
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
    }

    public static final class integer {

        private integer() {} // Prevent instantiation

        // Integers
        public static final int viewfinder_border_length = 0x7f0a0010;
        public static final int viewfinder_border_width = 0x7f0a0011;
    }

    public static final class color {

        private color() {} // Prevent instantiation

        // Color
        public static final int viewfinder_border = 0x7f0500c4;
        public static final int viewfinder_laser = 0x7f0500c5;
        public static final int viewfinder_mask = 0x7f0500c6;
    }

    public static final class attr {

        private attr() {} // Prevent instantiation

        // Attributes
        public static final int borderAlpha = 0x7f030044;
        public static final int borderColor = 0x7f030045;
        public static final int borderLength = 0x7f030046;
        public static final int borderWidth = 0x7f030047;
        public static final int cornerRadius = 0x7f0300ca;
        public static final int finderOffset = 0x7f03011d;
        public static final int laserColor = 0x7f03015f;
        public static final int laserEnabled = 0x7f030160;
        public static final int maskColor = 0x7f0301c4;
        public static final int roundedCorner = 0x7f0301fb;
        public static final int shouldScaleToFill = 0x7f030223;
        public static final int squaredFinder = 0x7f030240;
    }
}
