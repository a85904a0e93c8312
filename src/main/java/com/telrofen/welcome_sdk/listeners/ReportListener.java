package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;

public interface ReportListener extends BaseListener {
    void onReportSent(ResponseEventReport response);
}
