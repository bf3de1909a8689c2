/*
 * Converts between JSON objects and MyPropertiesDocsListDataModel for LoganSquare, using Jackson
 * streaming. parse steps through the keys of one object and passes each value to parseField, which
 * sets six text properties and two int ids by exact key name. serialize writes the same keys in
 * alphabetical order, leaving out text properties that are null.
 */
package com.syvara.model.myproperties.docs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyPropertiesDocsListDataModel$$JsonObjectMapper extends JsonMapper<MyPropertiesDocsListDataModel> {

  @Override
  public MyPropertiesDocsListDataModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesDocsListDataModel instance = new MyPropertiesDocsListDataModel();
    // Moves to the first token when the caller has not advanced the parser yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and reported as null, so callers must handle a null
    // result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested structure left unread after the field, keeping the loop aligned on
      // key names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesDocsListDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) returns null for a JSON null or a nested structure and returns
    // numbers and booleans as text, so "billed": 5 is stored as "5".
    if ("billed".equals(fieldName)) {
      instance.setBilled(jsonParser.getValueAsString(null));
    }
    else if ("doc_url".equals(fieldName)) {
      instance.setDoc_url(jsonParser.getValueAsString(null));
    }
    else if ("etc".equals(fieldName)) {
      instance.setEtc(jsonParser.getValueAsString(null));
    }
    else if ("from_date".equals(fieldName)) {
      instance.setFrom_date(jsonParser.getValueAsString(null));
    }
    else if ("mime".equals(fieldName)) {
      instance.setMime(jsonParser.getValueAsString(null));
    }
    else if ("property_doc_id".equals(fieldName)) {
      // The two ids use getValueAsInt, so a missing or non-numeric value leaves or sets 0.
      instance.setProperty_doc_id(jsonParser.getValueAsInt());
    }
    else if ("property_id".equals(fieldName)) {
      instance.setProperty_id(jsonParser.getValueAsInt());
    }
    else if ("to_date".equals(fieldName)) {
      instance.setTo_date(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MyPropertiesDocsListDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null text fields are left out rather than written as JSON null, so parsing the output leaves
    // them null again.
    if (object.getBilled() != null) {
      jsonGenerator.writeStringField("billed", object.getBilled());
    }
    if (object.getDoc_url() != null) {
      jsonGenerator.writeStringField("doc_url", object.getDoc_url());
    }
    if (object.getEtc() != null) {
      jsonGenerator.writeStringField("etc", object.getEtc());
    }
    if (object.getFrom_date() != null) {
      jsonGenerator.writeStringField("from_date", object.getFrom_date());
    }
    if (object.getMime() != null) {
      jsonGenerator.writeStringField("mime", object.getMime());
    }
    // Both ids are always written; an unset id comes out as 0.
    jsonGenerator.writeNumberField("property_doc_id", object.getProperty_doc_id());
    jsonGenerator.writeNumberField("property_id", object.getProperty_id());
    if (object.getTo_date() != null) {
      jsonGenerator.writeStringField("to_date", object.getTo_date());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
