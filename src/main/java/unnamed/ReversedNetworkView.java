/*
 * A read-only view of a graph with every edge direction reversed. Each query goes to the wrapped
 * graph with in and out, predecessors and successors, and endpoint order swapped.
 */
package unnamed;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.Graphs;

import java.util.Set;

public final class ReversedNetworkView extends ForwardingNetwork {
   public final Graph graph;

   public ReversedNetworkView(Graph graph) {
      this.graph = graph;
   }

   @Override
   public final DelegateGraph delegate() {
      return this.graph;
   }

   @Override
   public final int inDegree(Object node) {
      // Incoming edges here are outgoing edges in the wrapped graph. A node with 3 outgoing edges
      // and 1 incoming edge there reports an inDegree of 3.
      return this.graph.outDegree(node);
   }

   @Override
   public final Iterable predecessors(Object node) {
      // Both predecessor overloads read the wrapped graph's successors, and both successor
      // overloads read its predecessors, so the Iterable and Set forms agree.
      return this.graph.successors_2(node);
   }

   @Override
   public final Iterable successors(Object node) {
      return this.graph.predecessors_2(node);
   }

   @Override
   public final Set predecessors_2(Object node) {
      return this.graph.successors_2(node);
   }

   @Override
   public final Set successors_2(Object node) {
      return this.graph.predecessors_2(node);
   }

   @Override
   public final int outDegree(Object node) {
      return this.graph.inDegree(node);
   }

   @Override
   public final boolean hasEdgeConnecting(Object nodeU, Object nodeV) {
      // The argument order is swapped, so the result is true for u to v only when the wrapped
      // graph has an edge from v to u.
      return this.graph.hasEdgeConnecting(nodeV, nodeU);
   }

   @Override
   public final boolean hasEdgeConnecting(EndpointPair endpoints) {
      // Graphs.transpose swaps the two endpoints of the pair before the wrapped graph is asked.
      return this.graph.hasEdgeConnecting(Graphs.transpose(endpoints));
   }

   @Override
   public final Set incidentEdges(Object node) {
      // The set is built over this view rather than the wrapped graph, so the edges it sees follow
      // the reversed orientation.
      return new IncidentEdgeSet(this, this, node);
   }
}
