package com.dalnora.pack.video.entity;

/**
 * Item type of the episode pages' holders (TVItemHolder, TVItemHolderFind); the pages are filled
 * from VideoPlayData, so it carries nothing itself.
 */
public class TVEntity {
}
