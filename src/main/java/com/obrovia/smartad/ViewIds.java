/*
 * Holds view resource ids as int constants; closingText, mainLayout and webView are assigned in
 * the static initializer, so they are read at run time rather than inlined.
 */
package com.obrovia.smartad;

/** View id resources. **/
public final class ViewIds {
      public static final int book_now = 2131296274;
      public static final int buyButton = 2131296270;
      public static final int buy_now = 2131296275;
      public static final int buy_with_google = 2131296276;
      public static final int classic = 2131296277;
      /**
       * Blank final: unlike the inline-initialized ids, it cannot be a switch case label.
       */
      public static final int closingText;
      public static final int grayscale = 2131296278;
      public static final int holo_dark = 2131296265;
      public static final int holo_light = 2131296266;
      public static final int hybrid = 2131296260;
      public static final int mainLayout;
      public static final int match_parent = 2131296272;
      public static final int monochrome = 2131296279;
      public static final int none = 2131296261;
      public static final int normal = 2131296262;
      public static final int production = 2131296267;
      public static final int sandbox = 2131296268;
      public static final int satellite = 2131296263;
      public static final int selectionDetails = 2131296271;
      public static final int strict_sandbox = 2131296269;
      public static final int terrain = 2131296264;
      public static final int webView;
      public static final int wrap_content = 2131296273;

      static {
            // Each blank final must be assigned exactly once here; the order of these three
            // assignments has no effect.
            closingText = 2131296505;
            mainLayout = 2131296504;
            webView = 2131296412;
      }
}
