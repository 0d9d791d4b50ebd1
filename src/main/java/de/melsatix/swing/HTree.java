/*
 * Builds and queries a tree whose nodes hold String user objects. The add and addSorted methods
 * walk a path of labels down from the root, create any missing nodes on the way, and insert one or
 * more items at the end of the walk, either at fixed positions or where they keep siblings in
 * String.compareTo order. Each insertion that changes the tree ends with one model reload. The
 * selection getters return the selected node's label, or its labels below the root joined by a
 * delimiter, and return null unless a leaf is selected. rootNode and treeModel are cached from the
 * model passed to the constructor, and all methods work on them.
 */
package de.melsatix.swing;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

//----------------------------------------------------------------------------------------
public class HTree extends JTree
{
	private static final boolean DEBUG = false;
	//------------------------------------------------------------------------------------
	private DefaultMutableTreeNode rootNode;
	private DefaultTreeModel treeModel;
	//------------------------------------------------------------------------------------
	public HTree(DefaultTreeModel treemodel)
	{
		super(treemodel);
		setEditable(true);
		// Single selection means getSelectionPath always refers to one node for the selection
		// getters.
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		setShowsRootHandles(true);
		rootNode = (DefaultMutableTreeNode) treemodel.getRoot();
		treeModel = treemodel;
	}
	//------------------------------------------------------------------------------------
	public HTree(String sTreeHeadline)
	{
		// Chains through the TreeNode and DefaultTreeModel constructors, so the headline becomes
		// the root's label.
		this(new DefaultMutableTreeNode(sTreeHeadline));
	}
	//------------------------------------------------------------------------------------
	public HTree(TreeNode treenode)
	{
		this(new DefaultTreeModel(treenode));
	}
	//------------------------------------------------------------------------------------
	public String[] add(String sItem)
	{
		// Only the root's direct children are checked, so the same label may exist deeper; a
		// duplicate is skipped, but its one-element path is still returned.
		if(getChildPosition(rootNode, sItem) == -1)
		{
			DefaultMutableTreeNode newItem = new DefaultMutableTreeNode(sItem);
			rootNode.insert(newItem, rootNode.getChildCount());
			treeModel.reload();
		}
		return (new String[] { sItem });
	}
	//------------------------------------------------------------------------------------
	public String[] add(String[] sFullPath, String sItem)
	{
		// Each path label is looked up among the current node's children. A missing label is
		// created at the end and the walk continues into it, so {"a","b"} on an empty tree creates
		// a, then b under a.
		DefaultMutableTreeNode walkNode = rootNode;
		for(int i = 0; i < sFullPath.length; i++)
		{
			int iChildPosition = getChildPosition(walkNode, sFullPath[i]);
			if(iChildPosition == -1)
			{
				DefaultMutableTreeNode newPathNode = new DefaultMutableTreeNode(sFullPath[i]);
				walkNode.insert(newPathNode, walkNode.getChildCount());
				walkNode = newPathNode;
			}
			else
			{
				walkNode = (DefaultMutableTreeNode) walkNode.getChildAt(iChildPosition);
			}
		}
		// No duplicate check: the item always goes to index 0, ahead of existing children, and the
		// result is the path plus the item, e.g. {"a","b","c"}.
		walkNode.insert(new DefaultMutableTreeNode(sItem), 0);

		treeModel.reload();

		String[] s = new String[sFullPath.length + 1];
		System.arraycopy(sFullPath, 0, s, 0, sFullPath.length);
		s[sFullPath.length] = sItem;

		return (s);
	}
	//------------------------------------------------------------------------------------
	public void add(String[] sFullPath, String[] sItems)
	{
		DefaultMutableTreeNode walkNode = rootNode;
		for(int i = 0; i < sFullPath.length; i++)
		{
			int iChildPosition = getChildPosition(walkNode, sFullPath[i]);
			if(iChildPosition == -1)
			{
				DefaultMutableTreeNode newPathNode = new DefaultMutableTreeNode(sFullPath[i]);
				walkNode.insert(newPathNode, walkNode.getChildCount());
				walkNode = newPathNode;
			}
			else
			{
				walkNode = (DefaultMutableTreeNode) walkNode.getChildAt(iChildPosition);
			}
		}
		for(int i = 0; i < sItems.length; i++)
		{
			// Inserting item i at index i keeps the given order in front of existing children:
			// existing [x] plus items [p, q] gives [p, q, x].
			walkNode.insert(new DefaultMutableTreeNode(sItems[i]), i);
		}
		treeModel.reload();
	}
	//------------------------------------------------------------------------------------
	public String[] addSorted(String sItem)
	{
		// Same duplicate check as add(String), but the new child goes to its sorted position.
		if(getChildPosition(rootNode, sItem) == -1)
		{
			rootNode.insert(new DefaultMutableTreeNode(sItem), searchSortedPosition(rootNode,
				sItem));
			treeModel.reload();
		}
		return (new String[] { sItem });
	}
	//------------------------------------------------------------------------------------
	public String[] addSorted(String[] sFullPath, String sItem)
	{
		DefaultMutableTreeNode walkNode = rootNode;
		for(int i = 0; i < sFullPath.length; i++)
		{
			int iChildPosition = getChildPosition(walkNode, sFullPath[i]);
			if(iChildPosition == -1)
			{
				DefaultMutableTreeNode newPathNode = new DefaultMutableTreeNode(sFullPath[i]);
				// New path nodes also go to their sorted position, so siblings stay ordered as
				// long as they were ordered before.
				walkNode.insert(newPathNode, searchSortedPosition(walkNode, sFullPath[i]));
				walkNode = newPathNode;
			}
			else
			{
				walkNode = (DefaultMutableTreeNode) walkNode.getChildAt(iChildPosition);
			}
		}
		// Unlike addSorted(String), the item is inserted even if the same label already exists
		// here.
		walkNode.insert(new DefaultMutableTreeNode(sItem), searchSortedPosition(walkNode, sItem));
		treeModel.reload();

		String[] s = new String[sFullPath.length + 1];
		System.arraycopy(sFullPath, 0, s, 0, sFullPath.length);
		s[sFullPath.length] = sItem;

		return (s);
	}
	//------------------------------------------------------------------------------------
	public void addSorted(String[] sFullPath, String[] sItems)
	{
		DefaultMutableTreeNode walkNode = rootNode;
		for(int i = 0; i < sFullPath.length; i++)
		{
			int iChildPosition = getChildPosition(walkNode, sFullPath[i]);
			if(iChildPosition == -1)
			{
				DefaultMutableTreeNode newPathNode = new DefaultMutableTreeNode(sFullPath[i]);
				walkNode.insert(newPathNode, searchSortedPosition(walkNode, sFullPath[i]));
				walkNode = newPathNode;
			}
			else
			{
				walkNode = (DefaultMutableTreeNode) walkNode.getChildAt(iChildPosition);
			}
		}
		for(int i = 0; i < sItems.length; i++)
		{
			walkNode.insert(new DefaultMutableTreeNode(sItems[i]), searchSortedPosition(walkNode,
				sItems[i]));
		}
		treeModel.reload();
	}
	//------------------------------------------------------------------------------------
	public void clear()
	{
		// The root itself stays, label included.
		rootNode.removeAllChildren();
		treeModel.reload();
	}
	//------------------------------------------------------------------------------------
	private static int getChildPosition(DefaultMutableTreeNode parentNode, String sItem)
	{
		// Linear scan with equals on the user objects; returns the first equal child's index, or
		// -1 when there is none or parentNode is null.
		if(parentNode == null)
		{
			return (-1);
		}
		int i = 0;
		Enumeration enumeration = parentNode.children();
		while(enumeration.hasMoreElements())
		{
			if(((String) ((DefaultMutableTreeNode) enumeration.nextElement()).getUserObject()).equals(sItem))
			{
				return (i);
			}
			i++;
		}
		return (-1);
	}
	//-------------------------------------------------------------------------------------
	public String getSelectedItem()
	{
		TreePath treepath = getSelectionPath();
		if(treepath == null)
		{
			return (null);
		}
		Object[] path = treepath.getPath();
		// Inner nodes give null; a leaf is any node without children, so a childless root counts
		// too.
		if(((DefaultMutableTreeNode) path[path.length - 1]).isLeaf() == false)
		{
			return (null);
		}
		return ((String) ((DefaultMutableTreeNode) path[path.length - 1]).getUserObject());
	}
	//------------------------------------------------------------------------------------
	public String getSelectedItemWithFullPath(char cPathDelimiter)
	{
		StringBuffer itemWithPath = new StringBuffer(100);
		TreePath treepath = getSelectionPath();

		if(treepath == null)
		{
			return (null);
		}
		Object[] path = treepath.getPath();
		if(((DefaultMutableTreeNode) path[path.length - 1]).isLeaf() == false)
		{
			return (null);
		}
		// the root node is not part of the path
		for(int i = 1; i < path.length; i++)
		{
			itemWithPath.append((String) ((DefaultMutableTreeNode) path[i]).getUserObject());
			// The delimiter goes only between labels: root→a→b with '/' yields "a/b", and a lone
			// selected root yields an empty string.
			if(i + 1 < path.length)
			{
				itemWithPath.append(cPathDelimiter);
			}
		}
		return (itemWithPath.toString());
	}
	//------------------------------------------------------------------------------------
	private static int searchSortedPosition(DefaultMutableTreeNode parentNode, String sItem)
	{
		// Returns the first index whose label compares greater than sItem, assuming the children
		// are already sorted, so equal labels land after existing ones. For children [b, d] and c
		// the result is 1, placing c between them. compareTo is case-sensitive, so "Z" sorts
		// before "a".
		int iPosition = 0, iParentChildCount = parentNode.getChildCount();
		while(iPosition < iParentChildCount
			&& ((String) (((DefaultMutableTreeNode) parentNode.getChildAt(iPosition)).getUserObject())).compareTo(sItem) <= 0)
		{
			iPosition++;
		}
		return (iPosition);
	}
}
/*** end of file ***/
