/*
 * Wraps an ArrayList of NodeGPS from the database package under nodes, null until set.
 */
package com.solranex.etrip.vo;

import com.solranex.etrip.database.NodeGPS;

import java.util.ArrayList;

public class NodeVO {
	private ArrayList<NodeGPS> nodes;

	public ArrayList<NodeGPS> getNodes() {
		return nodes;
	}

	public void setNodes(ArrayList<NodeGPS> nodes) {
		this.nodes = nodes;
	}
}
