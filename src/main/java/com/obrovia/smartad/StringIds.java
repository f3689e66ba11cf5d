/*
 * Holds string resource ids as int constants, one per named string; most are set inline, while
 * close and closing_in are set in the static initializer.
 */
package com.obrovia.smartad;

/** String resource ids. **/
public final class StringIds {
      /**
       * Inline-initialized fields like this are compile-time constants, so Java copies their
       * values into any class that reads them; a changed value only takes effect after those
       * classes are recompiled.
       */
      public static final int app_name = 2131427331;
      public static final int auth_client_needs_enabling_title = 2131427548;
      public static final int auth_client_needs_installation_title = 2131427549;
      public static final int auth_client_needs_update_title = 2131427550;
      public static final int auth_client_play_services_err_notification_msg = 2131427551;
      public static final int auth_client_requested_by_msg = 2131427552;
      public static final int auth_client_using_bad_version_title = 2131427553;
      /**
       * Declared blank final and assigned in the static block, so it is not a constant expression:
       * readers fetch it at run time, and it cannot serve as a switch case label.
       */
      public static final int close;
      public static final int closing_in;
      /**
       * Ids here need not follow declaration order; this one is lower than the auth_client ids
       * above it, so code must not infer one id from another's position.
       */
      public static final int common_google_play_services_enable_button = 2131427382;
      public static final int common_google_play_services_enable_text = 2131427383;
      public static final int common_google_play_services_enable_title = 2131427384;
      public static final int common_google_play_services_error_notification_requested_by_msg = 2131427385;
      public static final int common_google_play_services_install_button = 2131427386;
      public static final int common_google_play_services_install_text_phone = 2131427387;
      public static final int common_google_play_services_install_text_tablet = 2131427388;
      public static final int common_google_play_services_install_title = 2131427389;
      public static final int common_google_play_services_invalid_account_text = 2131427390;
      public static final int common_google_play_services_invalid_account_title = 2131427391;
      public static final int common_google_play_services_needs_enabling_title = 2131427392;
      public static final int common_google_play_services_network_error_text = 2131427393;
      public static final int common_google_play_services_network_error_title = 2131427394;
      public static final int common_google_play_services_notification_needs_installation_title = 2131427395;
      public static final int common_google_play_services_notification_needs_update_title = 2131427396;
      public static final int common_google_play_services_notification_ticker = 2131427397;
      public static final int common_google_play_services_unknown_issue = 2131427398;
      public static final int common_google_play_services_unsupported_date_text = 2131427399;
      public static final int common_google_play_services_unsupported_text = 2131427400;
      public static final int common_google_play_services_unsupported_title = 2131427401;
      public static final int common_google_play_services_update_button = 2131427402;
      public static final int common_google_play_services_update_text = 2131427403;
      public static final int common_google_play_services_update_title = 2131427404;
      public static final int common_signin_button_text = 2131427405;
      public static final int common_signin_button_text_long = 2131427406;
      public static final int wallet_buy_button_place_holder = 2131427546;

      static {
            // The two blank finals get their only values here when the class initializes; a blank
            // final must be assigned exactly once, so removing either line fails compilation.
            close = 2131427345;
            closing_in = 2131427346;
      }
}
