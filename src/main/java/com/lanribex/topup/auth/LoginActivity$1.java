package com.lanribex.topup.auth;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

// REGISTER
class LoginActivity$1 extends ClickableSpan {
  public final LoginActivity activity;
  public LoginActivity$1(LoginActivity activity) {
    super();
    this.activity = activity;
  }
  @Override
  public final void onClick(View widget) {
    activity.startActivity(new Intent(activity, RegisterActivity.class));
  }
  @Override
  public final void updateDrawState(TextPaint ds) {
    // super applies the default link styling first. The two calls below then override its
    // underline and color.
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    // This matches the ForegroundColorSpan color set in LoginActivity.
    ds.setColor(Color.RED);
  }
}
