/*
 * Wraps an ArrayList of NodeJW from the database package under nodes, null until set.
 */
package com.solranex.etrip.vo;

import com.solranex.etrip.database.NodeJW;

import java.util.ArrayList;

public class NodeJwVO {
	private ArrayList<NodeJW> nodes;

	public ArrayList<NodeJW> getNodes() {
		return nodes;
	}

	public void setNodes(ArrayList<NodeJW> nodes) {
		this.nodes = nodes;
	}

}
