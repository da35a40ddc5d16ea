package com.jalvadex.base;

/**
 * Underscores in these names stand for the dots in the style names, e.g.
 * AiWidget_EditText_NumberPickerInputText for AiWidget.EditText.NumberPickerInputText.
 */
public final class R$style {
  public static final int AiWidget = 2131361798;
  public static final int AiWidget_EditText = 2131361803;
  public static final int AiWidget_EditText_NumberPickerInputText = 2131361802;
  public static final int AiWidget_EditText_NumberPickerInputText_Light = 2131361801;
  public static final int AiWidget_ImageButton = 2131361806;
  public static final int AiWidget_ImageButton_NumberPickerDownButton = 2131361805;
  public static final int AiWidget_ImageButton_NumberPickerUpButton = 2131361804;
  public static final int AiWidget_Light_NumberPicker = 2131361800;
  public static final int AiWidget_NumberPicker = 2131361799;
  /**
   * EtDialog through z_dialog_fullscreen fill 2131361792 to 2131361807 without gaps.
   */
  public static final int EtDialog = 2131361794;
  public static final int EtDialogWindowTitle = 2131361795;
  public static final int PPProgressDialog = 2131361797;
  public static final int Translucent_Dialog = 2131361796;
  public static final int default_button = 2131361792;
  public static final int default_editview = 2131361793;
  public static final int z_dialog_fullscreen = 2131361807;
}
