package com.jalrorel.game.montezuma2.ifree.cn;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int amount=0x7f020000;
        public static final int backout=0x7f020001;
        public static final int backout_n=0x7f020002;
        public static final int backout_s=0x7f020003;
        public static final int commodity=0x7f020004;
        public static final int description=0x7f020005;
        public static final int download=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int logo=0x7f020009;
        public static final int logo_bottom=0x7f02000a;
        public static final int md_bg=0x7f02000b;
        public static final int no_network=0x7f02000c;
        public static final int pay_fail=0x7f02000d;
        public static final int pay_ok=0x7f02000e;
        public static final int pay_ok_n=0x7f02000f;
        public static final int pay_ok_s=0x7f020010;
        public static final int pay_success=0x7f020011;
        public static final int return_bt=0x7f020012;
        public static final int return_n=0x7f020013;
        public static final int return_s=0x7f020014;
        public static final int secretary=0x7f020015;
        public static final int set=0x7f020016;
        public static final int set_n=0x7f020017;
        public static final int set_s=0x7f020018;
        public static final int shape_bottom_corner_no_top_line=0x7f020019;
        public static final int shape_description=0x7f02001a;
        public static final int shape_top_corner_no_bottom_line=0x7f02001b;
        public static final int sure=0x7f02001c;
        public static final int top_=0x7f02001d;
    }
    public static final class id {
        public static final int RadioButton1=0x7f07000b;
        public static final int RadioButton2=0x7f07000c;
        public static final int RadioGroup01=0x7f07000a;
        public static final int button1=0x7f07000e;
        public static final int button2=0x7f07000f;
        public static final int commodity_amount=0x7f070024;
        public static final int commodity_description=0x7f070030;
        public static final int commodity_name=0x7f070027;
        public static final int ib_return=0x7f070034;
        public static final int imageButton_return=0x7f070019;
        public static final int imageButton_set=0x7f07001a;
        public static final int imageView1=0x7f070011;
        public static final int imageView2=0x7f070022;
        public static final int imageView3=0x7f070025;
        public static final int imageView4=0x7f07002a;
        public static final int imageView5=0x7f07001b;
        public static final int imageView6=0x7f07001c;
        public static final int imageView_fail=0x7f070016;
        public static final int imageView_success=0x7f070031;
        public static final int imagebutton_backout=0x7f070012;
        public static final int linearLayout1=0x7f070002;
        public static final int linearLayout2=0x7f070003;
        public static final int linearLayout3=0x7f070005;
        public static final int linearLayout5=0x7f070008;
        public static final int linearLayout6=0x7f07000d;
        public static final int linearLayout7=0x7f070007;
        public static final int linearLayout8=0x7f070001;
        public static final int linearLayout_pay_toast=0x7f070028;
        public static final int linearLayout_toast=0x7f07002b;
        public static final int linear_view=0x7f070015;
        public static final int pay_ok=0x7f07002d;
        public static final int progress=0x7f07001f;
        public static final int relativeLayout_md=0x7f070013;
        public static final int relativeLayout_top=0x7f070010;
        public static final int scrollView1=0x7f070000;
        public static final int show_view=0x7f070014;
        public static final int tableLayout1=0x7f070021;
        public static final int tableLayout_description=0x7f07002e;
        public static final int text=0x7f07001d;
        public static final int textView1=0x7f070004;
        public static final int textView2=0x7f070006;
        public static final int textView3=0x7f070009;
        public static final int textView_amount=0x7f070023;
        public static final int textView_description=0x7f07002f;
        public static final int textView_failtoast=0x7f070033;
        public static final int textView_md=0x7f070020;
        public static final int textView_name=0x7f070026;
        public static final int textView_no_network=0x7f070017;
        public static final int textView_payresult=0x7f070032;
        public static final int textView_sure_toast=0x7f070029;
        public static final int textView_toast=0x7f070018;
        public static final int textView_usertoast=0x7f07002c;
        public static final int title=0x7f07001e;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int no_network=0x7f030001;
        public static final int notification_progressbar=0x7f030002;
        public static final int pay_sms=0x7f030003;
        public static final int pay_sms_result=0x7f030004;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
