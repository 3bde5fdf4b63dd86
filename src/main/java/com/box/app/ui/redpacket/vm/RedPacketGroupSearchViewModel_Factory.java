/*
 * Builds RedPacketGroupSearchViewModel instances: get() takes a ChatRepository from the stored
 * provider and passes it to the constructor through newInstance. Unlike the detail and red-packet
 * view-model factories here, it injects no members after construction.
 */
package com.box.app.ui.redpacket.vm;

import app.repository.ChatRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RedPacketGroupSearchViewModel_Factory implements Factory<RedPacketGroupSearchViewModel> {
  private final Provider<ChatRepository> repositoryProvider;

  public RedPacketGroupSearchViewModel_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RedPacketGroupSearchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RedPacketGroupSearchViewModel_Factory create(
      Provider<ChatRepository> repositoryProvider) {
    return new RedPacketGroupSearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable directly with an existing repository. It builds the view model exactly as get() does,
   * since get() only adds the provider lookup.
   */
  public static RedPacketGroupSearchViewModel newInstance(ChatRepository repository) {
    return new RedPacketGroupSearchViewModel(repository);
  }
}
