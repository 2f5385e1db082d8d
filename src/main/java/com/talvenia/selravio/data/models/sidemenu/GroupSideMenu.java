/*
 * Pairs one side-menu parent item with its child items, both fixed at construction; the children
 * list is stored as passed, so later changes to it show through getChildren.
 */
package com.talvenia.selravio.data.models.sidemenu;

import com.talvenia.selravio.data.entities.sidemenu.SideMenuItem;

import java.util.List;

public class GroupSideMenu {

  private final SideMenuItem parent;

  private final List<SideMenuItem> children;

  public GroupSideMenu(SideMenuItem parent, List<SideMenuItem> children) {
    this.parent = parent;
    this.children = children;
  }

  public List<SideMenuItem> getChildren() {
    return children;
  }

  public SideMenuItem getParent() {
    return parent;
  }
}
