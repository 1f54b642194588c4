package com.talrinex.remote.tracker;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int purple_200 = 2131034857;

    public static int purple_500 = 2131034858;

    public static int purple_700 = 2131034859;

    public static int teal_200 = 2131034872;

    public static int teal_700 = 2131034873;

    public static int white = 2131034878;

    private color() {}
  }

  public static final class drawable {
    public static int ad_tag_bg = 2131165304;

    public static int ic_launcher_background = 2131165355;

    public static int ic_launcher_foreground = 2131165356;

    public static int ic_play = 2131165364;

    public static int ic_stop = 2131165366;

    public static int icon = 2131165367;

    public static int onboarding_image_1 = 2131165441;

    public static int onboarding_image_2 = 2131165442;

    public static int onboarding_image_3 = 2131165443;

    public static int onboarding_image_4 = 2131165444;

    public static int phone_1 = 2131165445;

    public static int phone_10 = 2131165446;

    public static int phone_11 = 2131165447;

    public static int phone_12 = 2131165448;

    public static int phone_13 = 2131165449;

    public static int phone_14 = 2131165450;

    public static int phone_15 = 2131165451;

    public static int phone_16 = 2131165452;

    public static int phone_17 = 2131165453;

    public static int phone_18 = 2131165454;

    public static int phone_19 = 2131165455;

    public static int phone_2 = 2131165456;

    public static int phone_20 = 2131165457;

    public static int phone_3 = 2131165458;

    public static int phone_4 = 2131165459;

    public static int phone_5 = 2131165460;

    public static int phone_6 = 2131165461;

    public static int phone_7 = 2131165462;

    public static int phone_8 = 2131165463;

    public static int phone_9 = 2131165464;

    public static int round_button = 2131165465;

    private drawable() {}
  }

  public static final class id {
    public static int ad_advertiser = 2131230792;

    public static int ad_app_icon = 2131230793;

    public static int ad_body = 2131230794;

    public static int ad_call_to_action = 2131230795;

    public static int ad_headline = 2131230796;

    public static int ad_media = 2131230797;

    public static int btn = 2131230837;

    public static int camera1 = 2131230841;

    public static int camera2 = 2131230842;

    public static int main = 2131231016;

    public static int native_frame = 2131231077;

    public static int native_temp = 2131231078;

    public static int textView = 2131231239;

    private id() {}
  }

  public static final class layout {
    public static int activity_rate_us = 2131427356;

    public static int fragment_camera = 2131427380;

    public static int include_native = 2131427383;

    public static int native_admob = 2131427435;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class raw {
    public static int selfie_anime = 2131689472;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131755036;

    public static int back = 2131755038;

    public static int camera_error = 2131755052;

    public static int dual_camera = 2131755104;

    public static int enjoy = 2131755105;

    public static int finish = 2131755114;

    public static int icon = 2131755116;

    public static int loading_ad = 2131755121;

    public static int manual = 2131755194;

    public static int manual_text = 2131755195;

    public static int next = 2131755284;

    public static int onboarding_text_1 = 2131755298;

    public static int onboarding_text_2 = 2131755299;

    public static int onboarding_text_3 = 2131755300;

    public static int onboarding_text_4 = 2131755301;

    public static int onboarding_title_1 = 2131755302;

    public static int onboarding_title_2 = 2131755303;

    public static int onboarding_title_3 = 2131755304;

    public static int onboarding_title_4 = 2131755305;

    public static int phone_1 = 2131755311;

    public static int phone_10 = 2131755312;

    public static int phone_11 = 2131755313;

    public static int phone_12 = 2131755314;

    public static int phone_13 = 2131755315;

    public static int phone_14 = 2131755316;

    public static int phone_15 = 2131755317;

    public static int phone_16 = 2131755318;

    public static int phone_17 = 2131755319;

    public static int phone_18 = 2131755320;

    public static int phone_19 = 2131755321;

    public static int phone_2 = 2131755322;

    public static int phone_20 = 2131755323;

    public static int phone_3 = 2131755324;

    public static int phone_4 = 2131755325;

    public static int phone_5 = 2131755326;

    public static int phone_6 = 2131755327;

    public static int phone_7 = 2131755328;

    public static int phone_8 = 2131755329;

    public static int phone_9 = 2131755330;

    public static int rate_us = 2131755333;

    public static int recording_stopped = 2131755334;

    public static int request_permission = 2131755335;

    public static int search_a_phone = 2131755343;

    public static int stop_recording_notification_message = 2131755352;

    public static int stop_recording_notification_title = 2131755353;

    public static int user_cancelled = 2131755359;

    public static int welcome_to = 2131755361;

    private string() {}
  }

  public static final class style {
    public static int Theme_DualCameraAdam = 2131821098;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    private xml() {}
  }
}
