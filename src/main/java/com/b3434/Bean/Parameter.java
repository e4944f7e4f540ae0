package com.b3434.Bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The parameter JSON, filled by fastjson; each flag is false when the JSON leaves it out.
 */
@Getter
@Setter
public class Parameter {
    private String topic;
    private Boolean isAllString=false;
    private Boolean isRegexed=false;
    private Boolean isSplited=false;
    private Boolean isEncrypted=false;
    private List<String> fieldRegex;
    /**
     * These names are the JSON keys, misspellings included; renaming one stops fastjson from
     * filling it.
     */
    private List<String> filedNameRegexed;
    private String splitSymbol;
    private List<String> filedNameSplitedList;
    private List<String> filedNameEncryptedList;
    private String AESPriKey;
}
