package com.telrofen.welcome_sdk.data.local.db.dao;

import Ob.a_2;

import com.telrofen.welcome_sdk.data.TemplateModel;

import java.util.List;

/**
 * Template access; insert and deleteAll return a_2 instead of running directly.
 */
public interface TemplateModelDao {

    public a_2 insert(TemplateModel model);

    List<TemplateModel> getAll();

    a_2 deleteAll();

    TemplateModel getTemplate();

}
