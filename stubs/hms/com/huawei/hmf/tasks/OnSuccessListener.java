package com.huawei.hmf.tasks;

/** Stand-in for Huawei's task success callback (com.huawei.hmf:tasks, not served here). */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
