/*
 * Fills the cleared record from a JSON input string, writing each top-level key's value as text
 * under the field of the same name.
 */
package com.b3434.Processor;

import com.alibaba.fastjson.JSONObject;

import org.apache.avro.generic.GenericRecord;

public class JsonProcessor extends Processor {
    Processor processor;
    public JsonProcessor(Processor processor) {
        this.processor=processor;
        this.parameter=processor.parameter;
    }

    @Override
    public GenericRecord process(String originStr) {
        dataMap = processor.process(originStr);
        JSONObject jsonObject = JSONObject.parseObject(originStr);
        for (String i : jsonObject.keySet()) {
            // Nested objects or arrays are stored as their JSON text.
            dataMap.put(i, jsonObject.getString(i));
        }

        return dataMap;
    }
}
