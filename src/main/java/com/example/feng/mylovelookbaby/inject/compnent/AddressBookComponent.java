/*
 * Activity-scoped Dagger component that injects AddressBookModule bindings into
 * AddressBookActivity; DaggerAddressBookComponent implements it.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddressBookModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;

import dagger.Component;

@PerActivity
@Component(modules = {AddressBookModule.class})
public interface AddressBookComponent {
    void inject(AddressBookActivity activity);
}
