/*
 * Reads and writes MyPropertiesUpdate as JSON through Jackson's streaming API, as a LoganSquare
 * JsonMapper. parse walks the keys of one flat JSON object and passes each value to parseField.
 * parseField matches the key against twenty names and stores the value through the matching
 * setter. serialize writes those twenty keys back as JSON strings, in the same alphabetical order,
 * and leaves out any that are null. Key matching is exact and case-sensitive, and a repeated key
 * keeps its last value because the setter simply runs again.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyPropertiesUpdate$$JsonObjectMapper extends JsonMapper<MyPropertiesUpdate> {

  public MyPropertiesUpdate parse(JsonParser jsonParser) throws IOException {
    MyPropertiesUpdate instance = new MyPropertiesUpdate();
    // When there is no current token the parser is advanced once; otherwise the token it already
    // sits on is taken as this object's start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped, and null is returned instead
    // of a model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which is the token parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField did not consume, whether under one of these keys
      // or under an unknown key, so the loop resumes at the next key. After a scalar it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * getValueAsString(null) returns the text of a string, number or boolean. It returns null for
   * JSON null and for a nested object or array. So {"rent": 15000, "debt": null} sets rent to
   * "15000" and debt to null. Keys that match none of the names fall through the chain and change
   * nothing.
   */
  public void parseField(MyPropertiesUpdate instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("area".equals(fieldName)) {
      instance.setArea(jsonParser.getValueAsString(null));
    } else if ("auto_lease".equals(fieldName)) {
      instance.setAuto_lease(jsonParser.getValueAsString(null));
    } else if ("available_from".equals(fieldName)) {
      instance.setAvailable_from(jsonParser.getValueAsString(null));
    } else if ("available_to".equals(fieldName)) {
      instance.setAvailable_to(jsonParser.getValueAsString(null));
    } else if ("city_id".equals(fieldName)) {
      instance.setCity_id(jsonParser.getValueAsString(null));
    } else if ("debt".equals(fieldName)) {
      instance.setDebt(jsonParser.getValueAsString(null));
    } else if ("foreign_resident".equals(fieldName)) {
      instance.setForeign_resident(jsonParser.getValueAsString(null));
    } else if ("fy".equals(fieldName)) {
      instance.setFy(jsonParser.getValueAsString(null));
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getValueAsString(null));
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsString(null));
    } else if ("maintenance_auth".equals(fieldName)) {
      instance.setMaintenance_auth(jsonParser.getValueAsString(null));
    } else if ("percentage_change".equals(fieldName)) {
      instance.setPercentage_change(jsonParser.getValueAsString(null));
    } else if ("pincode".equals(fieldName)) {
      instance.setPincode(jsonParser.getValueAsString(null));
    } else if ("prop_address".equals(fieldName)) {
      instance.setProp_address(jsonParser.getValueAsString(null));
    } else if ("property_id".equals(fieldName)) {
      instance.setProperty_id(jsonParser.getValueAsString(null));
    } else if ("rent".equals(fieldName)) {
      instance.setRent(jsonParser.getValueAsString(null));
    } else if ("selected_bank".equals(fieldName)) {
      instance.setSelected_bank(jsonParser.getValueAsString(null));
    } else if ("selected_loyalty".equals(fieldName)) {
      instance.setSelected_loyalty(jsonParser.getValueAsString(null));
    } else if ("unit".equals(fieldName)) {
      instance.setUnit(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(MyPropertiesUpdate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, inside an object the caller has already opened. With
    // true, a model whose fields are all null is written as {}.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is written only when it is non-null, so a null field and a missing key read back
    // the same way. Continuing the example above, only "rent":"15000" is written, now quoted as a
    // string.
    if (object.getArea() != null) {
      jsonGenerator.writeStringField("area", object.getArea());
    }
    if (object.getAuto_lease() != null) {
      jsonGenerator.writeStringField("auto_lease", object.getAuto_lease());
    }
    if (object.getAvailable_from() != null) {
      jsonGenerator.writeStringField("available_from", object.getAvailable_from());
    }
    if (object.getAvailable_to() != null) {
      jsonGenerator.writeStringField("available_to", object.getAvailable_to());
    }
    if (object.getCity_id() != null) {
      jsonGenerator.writeStringField("city_id", object.getCity_id());
    }
    if (object.getDebt() != null) {
      jsonGenerator.writeStringField("debt", object.getDebt());
    }
    if (object.getForeign_resident() != null) {
      jsonGenerator.writeStringField("foreign_resident", object.getForeign_resident());
    }
    if (object.getFy() != null) {
      jsonGenerator.writeStringField("fy", object.getFy());
    }
    if (object.getLatitude() != null) {
      jsonGenerator.writeStringField("latitude", object.getLatitude());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeStringField("longitude", object.getLongitude());
    }
    if (object.getMaintenance_auth() != null) {
      jsonGenerator.writeStringField("maintenance_auth", object.getMaintenance_auth());
    }
    if (object.getPercentage_change() != null) {
      jsonGenerator.writeStringField("percentage_change", object.getPercentage_change());
    }
    if (object.getPincode() != null) {
      jsonGenerator.writeStringField("pincode", object.getPincode());
    }
    if (object.getProp_address() != null) {
      jsonGenerator.writeStringField("prop_address", object.getProp_address());
    }
    if (object.getProperty_id() != null) {
      jsonGenerator.writeStringField("property_id", object.getProperty_id());
    }
    if (object.getRent() != null) {
      jsonGenerator.writeStringField("rent", object.getRent());
    }
    if (object.getSelected_bank() != null) {
      jsonGenerator.writeStringField("selected_bank", object.getSelected_bank());
    }
    if (object.getSelected_loyalty() != null) {
      jsonGenerator.writeStringField("selected_loyalty", object.getSelected_loyalty());
    }
    if (object.getUnit() != null) {
      jsonGenerator.writeStringField("unit", object.getUnit());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
