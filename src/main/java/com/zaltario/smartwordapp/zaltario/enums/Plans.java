package com.zaltario.smartwordapp.zaltario.enums;

/**
 * The subscription plans, in the order of the plans_ids array.
 */
public enum Plans {
    ONE_MONTH, THREE_MONTHS, TWELVE_MONTHS
}
