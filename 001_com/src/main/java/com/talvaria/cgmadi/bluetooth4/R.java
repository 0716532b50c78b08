package com.talvaria.cgmadi.bluetooth4;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static int black=0x7f050001;
        public static int gray=0x7f050004;
        public static int green=0x7f050005;
        public static int red=0x7f050002;
        public static int transparent=0x7f050000;
        public static int yellow=0x7f050003;
    }
    public static final class dimen {
        public static int activity_horizontal_margin=0x7f040000;
        public static int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static int bluetooth_close_btn=0x7f090007;
        public static int bluetooth_item_name_txt=0x7f090003;
        public static int bluetooth_list_view=0x7f090008;
        public static int bluetooth_operate_group=0x7f090005;
        public static int bluetooth_search_btn=0x7f090006;
        public static int bluetooth_title_txt=0x7f090004;
        public static int connection_state=0x7f09000a;
        public static int device_address=0x7f090009;
        public static int device_name=0x7f09000b;
        public static int index=0x7f090001;
        public static int menu_connect=0x7f09000d;
        public static int menu_disconnect=0x7f09000e;
        public static int menu_refresh=0x7f09000c;
        public static int menu_scan=0x7f09000f;
        public static int menu_stop=0x7f090010;
        public static int number=0x7f090002;
        public static int returnValue=0x7f090000;
    }
    public static final class layout {
        public static int actionbar_indeterminate_progress=0x7f030000;
        public static int activity_main=0x7f030001;
        public static int activity_test=0x7f030002;
        public static int bluetooth_item_layout=0x7f030003;
        public static int bluetooth_layout=0x7f030004;
        public static int gatt_services_characteristics=0x7f030005;
        public static int listitem_device=0x7f030006;
    }
    public static final class menu {
        public static int gatt_services=0x7f080000;
        public static int main=0x7f080001;
    }
    public static final class string {
        public static int action_settings=0x7f060001;
        public static int app_name=0x7f060000;
        public static int ble_not_supported=0x7f060003;
        public static int connected=0x7f060008;
        public static int disconnected=0x7f060009;
        public static int error_bluetooth_not_supported=0x7f06000b;
        public static int hello_world=0x7f060002;
        public static int label_data=0x7f060004;
        public static int label_device_address=0x7f060005;
        public static int label_state=0x7f060006;
        public static int menu_connect=0x7f06000f;
        public static int menu_disconnect=0x7f060010;
        public static int menu_scan=0x7f060011;
        public static int menu_stop=0x7f060012;
        public static int no_data=0x7f060007;
        public static int title_devices=0x7f06000a;
        public static int unknown_characteristic=0x7f06000d;
        public static int unknown_device=0x7f06000c;
        public static int unknown_service=0x7f06000e;
    }
    public static final class style {
        public static int AppBaseTheme=0x7f070000;
        public static int AppTheme=0x7f070001;
    }
}
