package com.syvara.model.myprofile;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Profile update body. Has no fields, so it is written as an empty object.
 */
@JsonObject
public class ProfileModel {
}
