/*
 * Builds GroupMessageSender instances for Dagger: each get() call takes a ChatRepository from the
 * stored provider and passes it to the sender's constructor through newInstance.
 */
package com.box.app.ui.redpacket;

import app.repository.ChatRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope recorded here is applied by the component that uses this factory; get()
 * keeps no instance of its own and constructs a new sender on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GroupMessageSender_Factory implements Factory<GroupMessageSender> {
  private final Provider<ChatRepository> repositoryProvider;

  public GroupMessageSender_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GroupMessageSender get() {
    return newInstance(repositoryProvider.get());
  }

  public static GroupMessageSender_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new GroupMessageSender_Factory(repositoryProvider);
  }

  public static GroupMessageSender newInstance(ChatRepository repository) {
    return new GroupMessageSender(repository);
  }
}
