package com.quarivik.hw.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int ark_loading_anim = 2130771980;

        private anim() {
        }
    }

    public static final class attr {
        public static int ark_corner = 2130903093;
        public static int ark_left_bottom_corner = 2130903094;
        public static int ark_left_top_corner = 2130903095;
        public static int ark_right_bottom_corner = 2130903096;
        public static int ark_right_top_corner = 2130903097;

        private attr() {
        }
    }

    public static final class drawable {
        public static int ark_loading = 2131165285;

        private drawable() {
        }
    }

    public static final class id {
        public static int ark_loading = 2131230823;

        private id() {
        }
    }

    public static final class layout {
        public static int ark_loading = 2131427361;

        private layout() {
        }
    }

    public static final class string {
        public static int ark_function_not_open = 2131689536;
        public static int ark_no_share_application = 2131689553;
        public static int ark_no_share_content = 2131689554;
        public static int ark_share_success = 2131689572;

        private string() {
        }
    }

    public static final class style {
        public static int ark_loading_dialog = 2131756084;

        private style() {
        }
    }

    public static final class styleable {
        public static int ArkRoundedConstraintLayout_ark_corner = 0;
        public static int ArkRoundedConstraintLayout_ark_left_bottom_corner = 1;
        public static int ArkRoundedConstraintLayout_ark_left_top_corner = 2;
        public static int ArkRoundedConstraintLayout_ark_right_bottom_corner = 3;
        public static int ArkRoundedConstraintLayout_ark_right_top_corner = 4;
        public static int[] ArkRoundedConstraintLayout = {2130903093, 2130903094, 2130903095, 2130903096, 2130903097};

        private styleable() {
        }
    }
}
