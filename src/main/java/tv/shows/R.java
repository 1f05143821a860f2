package tv.shows;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f040002;
        public static final int padding_medium=0x7f040001;
        public static final int padding_small=0x7f040000;
        public static final int padding_xlarge=0x7f040003;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int GridItem=0x7f070008;
        public static final int My_btn=0x7f070007;
        public static final int adView=0x7f070001;
        public static final int grid_item_image=0x7f070009;
        public static final int grid_item_text=0x7f07000a;
        public static final int gridview=0x7f070003;
        public static final int gridview_countries=0x7f070002;
        public static final int gridview_stations=0x7f070004;
        public static final int homelayout=0x7f070000;
        public static final int homeview=0x7f070005;
        public static final int menu_help=0x7f07000c;
        public static final int menu_home=0x7f07000e;
        public static final int menu_quit=0x7f07000d;
        public static final int menu_settings=0x7f07000b;
        public static final int webview=0x7f070006;
    }
    public static final class layout {
        public static final int activity_country_list=0x7f030000;
        public static final int activity_help=0x7f030001;
        public static final int activity_homeview=0x7f030002;
        public static final int activity_station_list=0x7f030003;
        public static final int activity_tvpopup=0x7f030004;
        public static final int grid_item=0x7f030005;
    }
    public static final class menu {
        public static final int activity_country_list=0x7f060000;
        public static final int activity_help=0x7f060001;
        public static final int activity_homeview=0x7f060002;
        public static final int activity_station_list=0x7f060003;
        public static final int activity_tvpopup=0x7f060004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050006;
        public static final int menu_help=0x7f050002;
        public static final int menu_home=0x7f050001;
        public static final int perm=0x7f050003;
        public static final int station_json=0x7f050009;
        public static final int title_activity_country_list=0x7f050007;
        public static final int title_activity_help=0x7f05000a;
        public static final int title_activity_home=0x7f050005;
        public static final int title_activity_station_list=0x7f050008;
        public static final int title_activity_tvweb=0x7f050004;
    }
}
