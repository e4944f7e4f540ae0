/*
 * Writes one field per configured regex. The regex list and the field-name list are paired by
 * index, so the two lists must have the same order and length.
 */
package com.b3434.Processor;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.avro.generic.GenericRecord;

public class RegexProcessor extends Processor {
    Processor processor;
    public RegexProcessor(Processor processor) {
        this.processor=processor;
        this.parameter=processor.parameter;
    }

    @Override
    public GenericRecord process(String originStr) {
        dataMap = processor.process(originStr);
        List<String> regexs = parameter.getFieldRegex();
        List<String> fieldNameRegexed=parameter.getFiledNameRegexed();

        for (int i=0;i<regexs.size();i++) {
            // The pattern is compiled again for each regex on every call. Each one is matched
            // against the raw input, not against earlier results.
            Pattern pattern = Pattern.compile(regexs.get(i));
            Matcher matcher = pattern.matcher(originStr);
            // Only the first whole match is stored; when nothing matches, the field stays null.
            if (matcher.find()) {
                dataMap.put(fieldNameRegexed.get(i), matcher.group(0));
            }
        }

        return dataMap;
    }

}
