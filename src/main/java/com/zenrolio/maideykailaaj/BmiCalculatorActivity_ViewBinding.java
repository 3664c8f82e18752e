/*
 * Connects a BmiCalculatorActivity to the views of its inflated layout, then releases them. The
 * constructor looks up each view under the given root by resource id, checks its type, and stores
 * it straight into the activity's package-visible field. unbind clears those same fields. The
 * calls must come in that order, and unbind may run only once, because the binding holds the
 * activity only between the two.
 */
package com.zenrolio.maideykailaaj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.kyleduo.switchbutton.SwitchButton;

public class BmiCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value afterwards marks the binding as
   * cleared.
   */
  private BmiCalculatorActivity target;

  @UiThread
  public BmiCalculatorActivity_ViewBinding(BmiCalculatorActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.edtxtvAge = Utils.findRequiredViewAsType(source, R.id.edtxtv_age, "field 'edtxtvAge'", EditText.class);
    // Height has three inputs: edtxtvHeightCm, and the pair edtxtvHeightFt and edtxtvHeightIn,
    // which sit inside ll_heightFtIn. Every one is bound whatever its visibility, so each id must
    // exist in the layout.
    target.edtxtvHeightCm = Utils.findRequiredViewAsType(source, R.id.edtxtv_height_cm, "field 'edtxtvHeightCm'", EditText.class);
    target.edtxtvHeightFt = Utils.findRequiredViewAsType(source, R.id.edtxtv_height_ft, "field 'edtxtvHeightFt'", EditText.class);
    target.edtxtvHeightIn = Utils.findRequiredViewAsType(source, R.id.edtxtv_height_in, "field 'edtxtvHeightIn'", EditText.class);
    target.edtxtvWeight = Utils.findRequiredViewAsType(source, R.id.edtxtv_weight, "field 'edtxtvWeight'", EditText.class);
    target.txtvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi_value, "field 'txtvBmi'", TextView.class);
    target.txtvIdealWeight = Utils.findRequiredViewAsType(source, R.id.tv_ideal_weight_value, "field 'txtvIdealWeight'", TextView.class);
    target.txtvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat_value, "field 'txtvFat'", TextView.class);
    target.txtvHealthStatus = Utils.findRequiredViewAsType(source, R.id.tv_health_value, "field 'txtvHealthStatus'", TextView.class);
    target.ll_heightFtIn = Utils.findRequiredViewAsType(source, R.id.ll_height_ft_in, "field 'll_heightFtIn'", LinearLayout.class);
    // These three toggles use the library SwitchButton class. The layout must declare that class
    // at these ids, or the type check fails.
    target.swGender = Utils.findRequiredViewAsType(source, R.id.switch_gender, "field 'swGender'", SwitchButton.class);
    target.swHeight = Utils.findRequiredViewAsType(source, R.id.switch_height, "field 'swHeight'", SwitchButton.class);
    target.swWeight = Utils.findRequiredViewAsType(source, R.id.switch_weight, "field 'swWeight'", SwitchButton.class);
    // Label and measure text views come in matched pairs, one pair per id prefix from vsu through
    // vso. Both ids of every pair must be present.
    target.txtvVsuLbl = Utils.findRequiredViewAsType(source, R.id.tv_vsu_lbl, "field 'txtvVsuLbl'", TextView.class);
    target.txtvVsuMeasure = Utils.findRequiredViewAsType(source, R.id.tv_vsu_measure, "field 'txtvVsuMeasure'", TextView.class);
    target.txtvSuLbl = Utils.findRequiredViewAsType(source, R.id.tv_su_lbl, "field 'txtvSuLbl'", TextView.class);
    target.txtvSuMeasure = Utils.findRequiredViewAsType(source, R.id.tv_su_measure, "field 'txtvSuMeasure'", TextView.class);
    target.txtvULbl = Utils.findRequiredViewAsType(source, R.id.tv_u_lbl, "field 'txtvULbl'", TextView.class);
    target.txtvUMeasure = Utils.findRequiredViewAsType(source, R.id.tv_u_measure, "field 'txtvUMeasure'", TextView.class);
    target.txtvNLbl = Utils.findRequiredViewAsType(source, R.id.tv_n_lbl, "field 'txtvNLbl'", TextView.class);
    target.txtvNMeasure = Utils.findRequiredViewAsType(source, R.id.tv_n_measure, "field 'txtvNMeasure'", TextView.class);
    target.txtvOLbl = Utils.findRequiredViewAsType(source, R.id.tv_o_lbl, "field 'txtvOLbl'", TextView.class);
    target.txtvOMeasure = Utils.findRequiredViewAsType(source, R.id.tv_o_measure, "field 'txtvOMeasure'", TextView.class);
    target.txtvMoLbl = Utils.findRequiredViewAsType(source, R.id.tv_mo_lbl, "field 'txtvMoLbl'", TextView.class);
    target.txtvMoMeasure = Utils.findRequiredViewAsType(source, R.id.tv_mo_measure, "field 'txtvMoMeasure'", TextView.class);
    target.txtvSoLbl = Utils.findRequiredViewAsType(source, R.id.tv_so_lbl, "field 'txtvSoLbl'", TextView.class);
    target.txtvSoMeasure = Utils.findRequiredViewAsType(source, R.id.tv_so_measure, "field 'txtvSoMeasure'", TextView.class);
    target.txtvVsoLbl = Utils.findRequiredViewAsType(source, R.id.tv_vso_lbl, "field 'txtvVsoLbl'", TextView.class);
    target.txtvVsoMeasure = Utils.findRequiredViewAsType(source, R.id.tv_vso_measure, "field 'txtvVsoMeasure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before touching the views makes a second
    // call throw at the check, rather than run again. The local still gives the method access to
    // the activity's fields.
    BmiCalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any code in the activity
    // that reads these fields after unbind gets null.
    target.mToolBar = null;
    target.mAdView = null;
    target.edtxtvAge = null;
    target.edtxtvHeightCm = null;
    target.edtxtvHeightFt = null;
    target.edtxtvHeightIn = null;
    target.edtxtvWeight = null;
    target.txtvBmi = null;
    target.txtvIdealWeight = null;
    target.txtvFat = null;
    target.txtvHealthStatus = null;
    target.ll_heightFtIn = null;
    target.swGender = null;
    target.swHeight = null;
    target.swWeight = null;
    target.txtvVsuLbl = null;
    target.txtvVsuMeasure = null;
    target.txtvSuLbl = null;
    target.txtvSuMeasure = null;
    target.txtvULbl = null;
    target.txtvUMeasure = null;
    target.txtvNLbl = null;
    target.txtvNMeasure = null;
    target.txtvOLbl = null;
    target.txtvOMeasure = null;
    target.txtvMoLbl = null;
    target.txtvMoMeasure = null;
    target.txtvSoLbl = null;
    target.txtvSoMeasure = null;
    target.txtvVsoLbl = null;
    target.txtvVsoMeasure = null;
  }
}
