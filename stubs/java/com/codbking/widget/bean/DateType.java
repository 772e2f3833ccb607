// Stand-in for the codbking date picker (com.codbking.widget): which fields DatePickDialog lets the user pick.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
