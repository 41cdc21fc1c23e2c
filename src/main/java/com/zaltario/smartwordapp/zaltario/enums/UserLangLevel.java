package com.zaltario.smartwordapp.zaltario.enums;

/** The user's language level, picked in LangLevel and stored by its ordinal. */
public enum UserLangLevel {
    NOOB, BASIC, PRO
}
