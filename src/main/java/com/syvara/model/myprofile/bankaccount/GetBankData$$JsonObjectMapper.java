/*
 * Converts GetBankData to and from JSON, binding an int account_id and five string fields, each to
 * a key of the same name. parse reads a single object and dispatches each value by key through
 * parseField. serialize writes the fields back in alphabetical key order, skipping null strings
 * but writing account_id on every call.
 */
package com.syvara.model.myprofile.bankaccount;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetBankData$$JsonObjectMapper extends JsonMapper<GetBankData> {

  @Override
  public GetBankData parse(JsonParser jsonParser) throws IOException {
    GetBankData instance = new GetBankData();
    // A parser with no current token is moved onto the first token, which must be the opening
    // brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value, stores it, and skips any nested structure left
    // unread, so unknown keys are dropped without affecting later ones.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetBankData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "42" into 42 and gives 0 for null,
      // non-numeric or structured values; an absent key also leaves the int at its default of 0.
      instance.setAccount_id(jsonParser.getValueAsInt());
    } else if ("account_name".equals(fieldName)) {
      instance.setAccount_name(jsonParser.getValueAsString(null));
    } else if ("account_number".equals(fieldName)) {
      instance.setAccount_number(jsonParser.getValueAsString(null));
    } else if ("added_on".equals(fieldName)) {
      instance.setAdded_on(jsonParser.getValueAsString(null));
    } else if ("route".equals(fieldName)) {
      instance.setRoute(jsonParser.getValueAsString(null));
    } else if ("transit".equals(fieldName)) {
      instance.setTransit(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(GetBankData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The int has no null state, so account_id is written on every call, as 0 when it was never
    // set.
    jsonGenerator.writeNumberField("account_id", object.getAccount_id());

    if (object.getAccount_name() != null) {
      jsonGenerator.writeStringField("account_name", object.getAccount_name());
    }

    if (object.getAccount_number() != null) {
      jsonGenerator.writeStringField("account_number", object.getAccount_number());
    }

    if (object.getAdded_on() != null) {
      jsonGenerator.writeStringField("added_on", object.getAdded_on());
    }

    if (object.getRoute() != null) {
      jsonGenerator.writeStringField("route", object.getRoute());
    }

    if (object.getTransit() != null) {
      jsonGenerator.writeStringField("transit", object.getTransit());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
