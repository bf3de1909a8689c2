/*
 * Holds no data; an instance stands for an empty JSON object.
 */
package com.syvara.model.loginhome.forgotpassword;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ForgotPasswordData {
}
