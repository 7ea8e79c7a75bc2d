package sqip.googlepay;

public final class R {

  private R() {
  }

  public static final class string {
    public static final int sqip_debug_message_unexpected = 2131755196;
    public static final int sqip_debug_message_unsupported_client_version = 2131755197;
    public static final int sqip_developer_error_message = 2131755198;
    public static final int sqip_error_message_no_network = 2131755201;
    public static final int sqip_error_message_unsupported_client_version = 2131755203;

    private string() {
    }
  }

  public static final class drawable {
    public static final int sqip_button_text_color = 2131165414;
    public static final int sqip_edit_text_background = 2131165415;
    public static final int sqip_edit_text_bg_selected = 2131165416;
    public static final int sqip_edit_text_bg_unselected = 2131165417;
    public static final int sqip_loader_background = 2131165419;
    public static final int sqip_loader_check = 2131165420;
    public static final int sqip_loader_circle = 2131165421;
    public static final int sqip_loader_circle_done = 2131165422;
    public static final int sqip_loader_lock_icon = 2131165423;
    public static final int sqip_loader_progress = 2131165424;
    public static final int sqip_loader_spinner = 2131165425;
    public static final int sqip_rectangle = 2131165426;
    public static final int sqip_save_button = 2131165427;

    private drawable() {
    }
  }

  public static final class color {
    public static final int sqip_black_14p = 2131034439;
    public static final int sqip_black_25p = 2131034440;
    public static final int sqip_black_7p = 2131034441;
    public static final int sqip_button_disabled = 2131034442;
    public static final int sqip_cutty_sark = 2131034443;
    public static final int sqip_cvv_dot_paint = 2131034444;
    public static final int sqip_cvv_focus_dot_paint = 2131034445;
    public static final int sqip_cvv_focus_paint = 2131034446;
    public static final int sqip_cvv_focus_shadow_paint = 2131034447;
    public static final int sqip_cvv_front_dot_paint = 2131034448;
    public static final int sqip_default_dark_grey = 2131034449;
    public static final int sqip_default_disabled_button_text_color = 2131034450;
    public static final int sqip_default_grey = 2131034451;
    public static final int sqip_error_color_red = 2131034452;
    public static final int sqip_french_gray = 2131034453;
    public static final int sqip_hint_color = 2131034454;
    public static final int sqip_iron_25p = 2131034455;
    public static final int sqip_mine_shaft = 2131034456;
    public static final int sqip_non_white_card_digit_paint = 2131034457;
    public static final int sqip_non_white_card_focused_paint = 2131034458;
    public static final int sqip_red_orange = 2131034459;
    public static final int sqip_regent_gray = 2131034460;
    public static final int sqip_silver_chalice = 2131034461;
    public static final int sqip_silver_chalice_50p = 2131034462;
    public static final int sqip_white = 2131034463;
    public static final int sqip_white_50p = 2131034464;
    public static final int sqip_white_90p = 2131034465;
    public static final int sqip_white_card_digit_paint = 2131034466;
    public static final int sqip_white_card_focused_paint = 2131034467;

    private color() {
    }
  }

  public static final class attr {
    public static final int sqipActivityTitle = 2130903644;
    public static final int sqipCustomParentTheme = 2130903645;
    public static final int sqipErrorColor = 2130903646;
    public static final int sqipSaveButtonText = 2130903647;

    private attr() {
    }
  }
}
