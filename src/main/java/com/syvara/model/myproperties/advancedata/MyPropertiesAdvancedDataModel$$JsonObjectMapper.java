/*
 * Converts MyPropertiesAdvancedDataModel to and from JSON. Seven string fields map to keys of the
 * same name, and the "filters" key holds an array whose elements are handed to the LoganSquare
 * mapper for MyPropertiesFiltersModel. parse reads one object and lets parseField build each
 * value, including the element list. serialize writes the strings that are not null, with the
 * filters array placed between them, and reuses the same nested mapper for each element.
 */
package com.syvara.model.myproperties.advancedata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyPropertiesAdvancedDataModel$$JsonObjectMapper extends JsonMapper<MyPropertiesAdvancedDataModel> {
  /**
   * Looked up once when this class is initialised and then shared by parseField and serialize for
   * every element of the "filters" array.
   */
  private static final JsonMapper<MyPropertiesFiltersModel> COM_SYVARA_MODEL_MYPROPERTIES_ADVANCEDATA_MYPROPERTIESFILTERSMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyPropertiesFiltersModel.class);

  @Override
  public MyPropertiesAdvancedDataModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesAdvancedDataModel instance = new MyPropertiesAdvancedDataModel();
    // Advances a fresh parser onto its first token so the object check below sees the opening
    // brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value returns null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a filters array, parseField has already reached its closing bracket, so this call
      // does nothing there; it matters only for an ignored key whose value is an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesAdvancedDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("area_type".equals(fieldName)) {
      instance.setArea_type(jsonParser.getValueAsString(null));
    } else if ("area_value".equals(fieldName)) {
      instance.setArea_value(jsonParser.getValueAsString(null));
    } else if ("bathroom".equals(fieldName)) {
      instance.setBathroom(jsonParser.getValueAsString(null));
    } else if ("bedroom".equals(fieldName)) {
      instance.setBedroom(jsonParser.getValueAsString(null));
    } else if ("special_condition".equals(fieldName)) {
      instance.setSpecial_condition(jsonParser.getValueAsString(null));
    } else if ("filters".equals(fieldName)) {
      // Only an array is read as a list; any other value for "filters", JSON null included, sets
      // the field to null, and parse then skips a stray object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MyPropertiesFiltersModel> list = new ArrayList<MyPropertiesFiltersModel>();
        // Each nextToken lands on an element's first token, which the nested parse consumes to its
        // end; an element that is not an object parses to null and is still added, so [{...},null]
        // gives a list of two whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_MYPROPERTIES_ADVANCEDATA_MYPROPERTIESFILTERSMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // An empty array yields an empty list, not null, so "no filters" and "filters missing"
        // stay distinct after parsing.
        instance.setFilters(list);
      } else {
        instance.setFilters(null);
      }
    } else if ("part_of_strata".equals(fieldName)) {
      instance.setPart_of_strata(jsonParser.getValueAsString(null));
    } else if ("property_type_id".equals(fieldName)) {
      instance.setProperty_type_id(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(MyPropertiesAdvancedDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getArea_type() != null) {
      jsonGenerator.writeStringField("area_type", object.getArea_type());
    }

    if (object.getArea_value() != null) {
      jsonGenerator.writeStringField("area_value", object.getArea_value());
    }

    if (object.getBathroom() != null) {
      jsonGenerator.writeStringField("bathroom", object.getBathroom());
    }

    if (object.getBedroom() != null) {
      jsonGenerator.writeStringField("bedroom", object.getBedroom());
    }

    if (object.getSpecial_condition() != null) {
      jsonGenerator.writeStringField("special_condition", object.getSpecial_condition());
    }


    List<MyPropertiesFiltersModel> filtersList = object.getFilters();
    // A null list leaves out the "filters" key entirely, while an empty list writes "filters":[].
    if (filtersList != null) {
      jsonGenerator.writeFieldName("filters");
      jsonGenerator.writeStartArray();

      for (MyPropertiesFiltersModel element : filtersList) {
        // Null entries are dropped, so a list parsed from [{...},null] is written back with one
        // element; each kept element gets its own braces because writeStartAndEnd is true.
        if (element != null) {
          COM_SYVARA_MODEL_MYPROPERTIES_ADVANCEDATA_MYPROPERTIESFILTERSMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getPart_of_strata() != null) {
      jsonGenerator.writeStringField("part_of_strata", object.getPart_of_strata());
    }

    if (object.getProperty_type_id() != null) {
      jsonGenerator.writeStringField("property_type_id", object.getProperty_type_id());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
