/*
 * Cuts the input on the configured symbol and stores the pieces, in order, in the split field
 * names.
 */
package com.b3434.Processor;

import java.util.List;

import org.apache.avro.generic.GenericRecord;

public class SplitProcessor extends Processor {
    Processor processor;
    String[] strs;
    public SplitProcessor(Processor processor) {
        this.processor=processor;
        this.parameter=processor.parameter;
    }

    @Override
    public GenericRecord process(String originStr) {
        dataMap=processor.process(originStr);

        if (parameter.getIsSplited()==true){
            // String.split treats the symbol as a regular expression and drops trailing empty
            // pieces. An input with fewer pieces than field names throws here.
            strs=originStr.split(parameter.getSplitSymbol());
            List<String> fieldNameList=parameter.getFiledNameSplitedList();
            for (int i=0;i<fieldNameList.size();i++){
                dataMap.put(fieldNameList.get(i),strs[i]);
            }

        }

        return dataMap;
    }
}
