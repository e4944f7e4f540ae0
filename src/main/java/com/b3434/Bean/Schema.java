package com.b3434.Bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * An Avro record schema, written out by JSON.toJSONString for Avro's Schema.Parser.
 */
@Getter
@Setter
@Accessors(chain = true)
public class Schema {
    private String namespace;
    private String type;
    private String name;
    /**
     * Each entry needs Avro's name and type keys, or the schema parser rejects it.
     */
    private List<JSONObject> fields;
}
