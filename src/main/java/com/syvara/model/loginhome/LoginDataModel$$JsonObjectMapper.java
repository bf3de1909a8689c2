/*
 * Converts LoginDataModel to and from JSON key by key. parse confirms it has an object, then loops
 * over its keys and passes each value to parseField. parseField matches the key against a fixed
 * chain of names and calls the one setter for that key. String keys go through getValueAsString,
 * the three id keys through getValueAsInt, "card_status" through getValueAsBoolean, and the
 * "loyalty" array through the ProfileDataModel mapper element by element. serialize writes the
 * same keys back in the same order, always emitting the primitive fields and emitting the others
 * only when non-null.
 */
package com.syvara.model.loginhome;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.syvara.model.myprofile.ProfileDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for LoginDataModel. "card_status" fills cardStatus.
 */
public final class LoginDataModel$$JsonObjectMapper extends JsonMapper<LoginDataModel> {
  /**
   * A single ProfileDataModel mapper, fetched when the class loads, serves both directions of the
   * "loyalty" array.
   */
  private static final JsonMapper<ProfileDataModel> COM_SYVARA_MODEL_MYPROFILE_PROFILEDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileDataModel.class);

  @Override
  public LoginDataModel parse(JsonParser jsonParser) throws IOException {
    LoginDataModel instance = new LoginDataModel();
    // When the parser has not read anything yet, this advances it to the first token. An outer
    // mapper's parser is already on START_OBJECT and is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped and null is returned, not an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key: the field-name token first, then nextToken to move onto its value
    // before dispatch.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards a nested object or array under a key that parseField does not handle. For a
      // handled scalar, or a "loyalty" array already read to END_ARRAY, this call is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoginDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared exactly and case-sensitively, so "Address" or "firstName" match nothing
    // and are skipped.
    if ("address".equals(fieldName)) {
      instance.setAddress(jsonParser.getValueAsString(null));
    } else if ("address_optional".equals(fieldName)) {
      instance.setAddress_optional(jsonParser.getValueAsString(null));
    } else if ("auth_key".equals(fieldName)) {
      instance.setAuth_key(jsonParser.getValueAsString(null));
    } else if ("card_status".equals(fieldName)) {
      // Coerced by Jackson: true, "true" and 1 give true, while false, 0, null and other text give
      // false.
      instance.setCardStatus(jsonParser.getValueAsBoolean());
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    } else if ("city_id".equals(fieldName)) {
      // A numeric string is converted: "city_id": "12" becomes 12. A value that is not numeric, or
      // is null, becomes 0. state_id and country_id follow the same rule.
      instance.setCity_id(jsonParser.getValueAsInt());
    } else if ("country".equals(fieldName)) {
      instance.setCountry(jsonParser.getValueAsString(null));
    } else if ("country_id".equals(fieldName)) {
      instance.setCountry_id(jsonParser.getValueAsInt());
    } else if ("customer_id".equals(fieldName)) {
      // getValueAsString(null) keeps the text of a numeric scalar, so "customer_id": 42 is stored
      // as "42". A JSON null, object or array gives null.
      instance.setCustomer_id(jsonParser.getValueAsString(null));
    } else if ("customer_image".equals(fieldName)) {
      instance.setCustomer_image(jsonParser.getValueAsString(null));
    } else if ("customer_pub_id".equals(fieldName)) {
      instance.setCustomer_pub_id(jsonParser.getValueAsString(null));
    } else if ("customer_type".equals(fieldName)) {
      instance.setCustomer_type(jsonParser.getValueAsString(null));
    } else if ("dob".equals(fieldName)) {
      instance.setDob(jsonParser.getValueAsString(null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("first_name".equals(fieldName)) {
      instance.setFirst_name(jsonParser.getValueAsString(null));
    } else if ("last_name".equals(fieldName)) {
      instance.setLast_name(jsonParser.getValueAsString(null));
    } else if ("loyalty".equals(fieldName)) {
      // Only an array builds a list. "loyalty": null or a single object sets loyalty to null, and
      // the object is then skipped by parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProfileDataModel> list = new ArrayList<ProfileDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the ProfileDataModel mapper positioned on its first token.
          // Whatever that mapper returns is appended, so the list size equals the number of array
          // elements.
          list.add(COM_SYVARA_MODEL_MYPROFILE_PROFILEDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setLoyalty(list);
      } else {
        instance.setLoyalty(null);
      }
    } else if ("middle_name".equals(fieldName)) {
      instance.setMiddle_name(jsonParser.getValueAsString(null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    } else if ("pincode".equals(fieldName)) {
      instance.setPincode(jsonParser.getValueAsString(null));
    } else if ("refresh_token".equals(fieldName)) {
      instance.setRefresh_token(jsonParser.getValueAsString(null));
    } else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.getValueAsString(null));
    } else if ("state_id".equals(fieldName)) {
      instance.setState_id(jsonParser.getValueAsInt());
    } else if ("unit".equals(fieldName)) {
      instance.setUnit(jsonParser.getValueAsString(null));
    } else if ("username".equals(fieldName)) {
      // The last name checked. A key matching none of the names above leaves the model unchanged.
      instance.setUsername(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(LoginDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the caller supplies the enclosing braces, and only the key-value
    // pairs are written here.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every String field follows this pattern: a null value leaves its key out, and it is never
    // written as JSON null.
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    if (object.getAddress_optional() != null) {
      jsonGenerator.writeStringField("address_optional", object.getAddress_optional());
    }
    if (object.getAuth_key() != null) {
      jsonGenerator.writeStringField("auth_key", object.getAuth_key());
    }
    // Primitive fields carry no null state and are always written. A model parsed without
    // "card_status" therefore serializes "card_status": false.
    jsonGenerator.writeBooleanField("card_status", object.isCardStatus());
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    // A missing "city_id" was parsed as 0, and it is written back as 0, not omitted. country_id
    // and state_id behave the same way.
    jsonGenerator.writeNumberField("city_id", object.getCity_id());
    if (object.getCountry() != null) {
      jsonGenerator.writeStringField("country", object.getCountry());
    }
    jsonGenerator.writeNumberField("country_id", object.getCountry_id());
    if (object.getCustomer_id() != null) {
      jsonGenerator.writeStringField("customer_id", object.getCustomer_id());
    }
    if (object.getCustomer_image() != null) {
      jsonGenerator.writeStringField("customer_image", object.getCustomer_image());
    }
    if (object.getCustomer_pub_id() != null) {
      jsonGenerator.writeStringField("customer_pub_id", object.getCustomer_pub_id());
    }
    if (object.getCustomer_type() != null) {
      jsonGenerator.writeStringField("customer_type", object.getCustomer_type());
    }
    if (object.getDob() != null) {
      jsonGenerator.writeStringField("dob", object.getDob());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getFirst_name() != null) {
      jsonGenerator.writeStringField("first_name", object.getFirst_name());
    }
    if (object.getLast_name() != null) {
      jsonGenerator.writeStringField("last_name", object.getLast_name());
    }
    // A null list omits "loyalty", while an empty list writes "loyalty": [].
    List<ProfileDataModel> loyaltyList = object.getLoyalty();
    if (loyaltyList != null) {
      jsonGenerator.writeFieldName("loyalty");
      jsonGenerator.writeStartArray();
      for (ProfileDataModel element : loyaltyList) {
        // Null entries are skipped, so a list of [profile, null] serializes as a one-element
        // array.
        if (element != null) {
          COM_SYVARA_MODEL_MYPROFILE_PROFILEDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMiddle_name() != null) {
      jsonGenerator.writeStringField("middle_name", object.getMiddle_name());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (object.getPincode() != null) {
      jsonGenerator.writeStringField("pincode", object.getPincode());
    }
    if (object.getRefresh_token() != null) {
      jsonGenerator.writeStringField("refresh_token", object.getRefresh_token());
    }
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    jsonGenerator.writeNumberField("state_id", object.getState_id());
    if (object.getUnit() != null) {
      jsonGenerator.writeStringField("unit", object.getUnit());
    }
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    // The end brace is written only if this call also wrote the start brace, which keeps the
    // object balanced in both modes.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
