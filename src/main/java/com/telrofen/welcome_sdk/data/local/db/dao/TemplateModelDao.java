package com.telrofen.welcome_sdk.data.local.db.dao;

import io.reactivex.Completable;
import com.telrofen.welcome_sdk.data.TemplateModel;

import java.util.List;

/**
 * Template access; insert and deleteAll return Completable instead of running directly.
 */
public interface TemplateModelDao {

    public Completable insert(TemplateModel model);

    List<TemplateModel> getAll();

    Completable deleteAll();

    TemplateModel getTemplate();

}
