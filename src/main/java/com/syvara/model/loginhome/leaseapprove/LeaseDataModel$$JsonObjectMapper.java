/*
 * Converts between LeaseDataModel and a flat JSON object of thirteen string-valued keys with
 * Jackson's streaming API. parse walks the object key by key and hands each value to parseField,
 * which calls the setter matching the key. serialize reads the getters and writes one string field
 * per non-null value. Both methods use the same key names, so serialized output parses back to the
 * same values.
 */
package com.syvara.model.loginhome.leaseapprove;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LeaseDataModel$$JsonObjectMapper extends JsonMapper<LeaseDataModel> {
  public LeaseDataModel parse(JsonParser jsonParser) throws IOException {
    LeaseDataModel instance = new LeaseDataModel();
    // An unstarted parser has no current token, so it is moved onto the first one; a parser
    // already on the object's start stays there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped whole and returns null rather than an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys may arrive in any order, a missing key leaves its field null, and a repeated key
    // overwrites the earlier value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over a nested object or array value so the next nextToken lands on the following
      // key; for a plain value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LeaseDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) turns any scalar into text, so a JSON number 950 for rent is stored
    // as "950" and true as "true", while JSON null, objects and arrays give null. Unmatched keys
    // are ignored.
    if("agent_approved".equals(fieldName)) {
      instance.setAgent_approved(jsonParser.getValueAsString(null));
    } else if("bond1".equals(fieldName)) {
      instance.setBond1(jsonParser.getValueAsString(null));
    } else if("bond2".equals(fieldName)) {
      instance.setBond2(jsonParser.getValueAsString(null));
    } else if("frequency".equals(fieldName)) {
      instance.setFrequency(jsonParser.getValueAsString(null));
    } else if("landlord_approved".equals(fieldName)) {
      instance.setLandlord_approved(jsonParser.getValueAsString(null));
    } else if("lease_end".equals(fieldName)) {
      instance.setLease_end(jsonParser.getValueAsString(null));
    } else if("lease_id".equals(fieldName)) {
      instance.setLease_id(jsonParser.getValueAsString(null));
    } else if("lease_start".equals(fieldName)) {
      instance.setLease_start(jsonParser.getValueAsString(null));
    } else if("long_description".equals(fieldName)) {
      instance.setLong_description(jsonParser.getValueAsString(null));
    } else if("property_pub_id".equals(fieldName)) {
      instance.setProperty_pub_id(jsonParser.getValueAsString(null));
    } else if("rent".equals(fieldName)) {
      instance.setRent(jsonParser.getValueAsString(null));
    } else if("short_description".equals(fieldName)) {
      instance.setShort_description(jsonParser.getValueAsString(null));
    } else if("tenant_approved".equals(fieldName)) {
      instance.setTenant_approved(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(LeaseDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the fields are written, into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null, so parsing the output leaves them
    // null again; keys come out in alphabetical order.
    if (object.getAgent_approved() != null) {
      jsonGenerator.writeStringField("agent_approved", object.getAgent_approved());
    }
    if (object.getBond1() != null) {
      jsonGenerator.writeStringField("bond1", object.getBond1());
    }
    if (object.getBond2() != null) {
      jsonGenerator.writeStringField("bond2", object.getBond2());
    }
    if (object.getFrequency() != null) {
      jsonGenerator.writeStringField("frequency", object.getFrequency());
    }
    if (object.getLandlord_approved() != null) {
      jsonGenerator.writeStringField("landlord_approved", object.getLandlord_approved());
    }
    if (object.getLease_end() != null) {
      jsonGenerator.writeStringField("lease_end", object.getLease_end());
    }
    if (object.getLease_id() != null) {
      jsonGenerator.writeStringField("lease_id", object.getLease_id());
    }
    if (object.getLease_start() != null) {
      jsonGenerator.writeStringField("lease_start", object.getLease_start());
    }
    if (object.getLong_description() != null) {
      jsonGenerator.writeStringField("long_description", object.getLong_description());
    }
    if (object.getProperty_pub_id() != null) {
      jsonGenerator.writeStringField("property_pub_id", object.getProperty_pub_id());
    }
    if (object.getRent() != null) {
      jsonGenerator.writeStringField("rent", object.getRent());
    }
    if (object.getShort_description() != null) {
      jsonGenerator.writeStringField("short_description", object.getShort_description());
    }
    if (object.getTenant_approved() != null) {
      jsonGenerator.writeStringField("tenant_approved", object.getTenant_approved());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
