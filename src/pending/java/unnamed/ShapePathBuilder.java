/*
 * Turns a ShapeAppearance into one closed outline path. It places four corner treatments at the
 * corners of the bounds and joins them with four edge treatments. The corner treatments are
 * written into the Canvas2 objects in edges and positioned by edgeTransforms. Each edge treatment
 * is rebuilt in tempEdge and positioned by cornerTransforms, which start where the preceding
 * corner's geometry ends. Index order is 0 top-right, 1 bottom-right, 2 bottom-left and 3
 * top-left. All scratch paths and buffers are fields, so calls on one instance must not overlap.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Builds the outline path of a shape described by a ShapeAppearance.
 */
public final class ShapePathBuilder {
    /**
     * Corner geometry per index, refilled by the corner treatments on every buildPath call.
     */
    public final Canvas2[] edges = new Canvas2[4];
    /**
     * Places corner i's geometry: rotation about the origin, then translation to the matching
     * corner of the bounds.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * Places the edge that follows corner i, with its origin at corner i's mapped end point.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path innerPath = new Path();
    public final Path framePath = new Path();
    public final Canvas2 tempEdge = new Canvas2();
    public final float[] pointBuffer = new float[2];
    public final float[] pointBuffer2 = new float[2];
    public final Path tempEdgePath = new Path();
    public final Path tempPath = new Path();
    /**
     * The constructor always sets this to true, so the clipping check in buildPath always runs.
     */
    public final boolean clipEnabled;

    public ShapePathBuilder() {
        this.clipEnabled = true;
        for (int i = 0; i < 4; ++i) {
            this.edges[i] = new Canvas2();
            this.edgeTransforms[i] = new Matrix();
            this.cornerTransforms[i] = new Matrix();
        }
    }

    /**
     * Writes the outline of the shape into the given path.
     * @param delegate The shape parameters.
     * @param interpolation Interpolation passed on to the corner and edge treatments.
     * @param bounds The bounding area for the shape.
     * @param pathRecord Receives the recorded corner and edge operations; may be null.
     * @param path The path the outline is written to.
     */
    public final void buildPath(ShapeAppearance delegate, float interpolation, RectF bounds, PathSink pathRecord, Path path) {
        // Every reused path is rewound first, so nothing from an earlier build leaks into this
        // outline.
        path.rewind();
        this.innerPath.rewind();
        this.framePath.rewind();
        // Holds the plain bounds rectangle, which is subtracted from an edge path in the clipping
        // step.
        this.framePath.addRect(bounds, Path.Direction.CW);

        for (int i = 0; i < 4; ++i) {
            yf0 size;
            switch (i) {
                case 1:
                    size = delegate.bottomRightCornerSize;
                    break;
                case 2:
                    size = delegate.bottomLeftCornerSize;
                    break;
                case 3:
                    size = delegate.topLeftCornerSize;
                    break;
                default:
                    size = delegate.topRightCornerSize;
            }

            AppUtils corner;
            switch (i) {
                case 1:
                    corner = delegate.bottomRightCorner;
                    break;
                case 2:
                    corner = delegate.bottomLeftCorner;
                    break;
                case 3:
                    corner = delegate.topLeftCorner;
                    break;
                default:
                    corner = delegate.topRightCorner;
            }

            Canvas2 edge = this.edges[i];
            corner.applyTransform(edge, interpolation, size.a(bounds));
            // Gives 90 degrees for index 0, 180 for 1, 270 for 2 and 0 for 3, turning each
            // corner's local geometry to face its own corner of the bounds.
            float angle = (float)((i + 1) % 4 * 90);
            this.edgeTransforms[i].reset();

            PointF boundsPoint = this.tempPoint;
            switch (i) {
                case 1:
                    boundsPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    boundsPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    boundsPoint.set(bounds.left, bounds.top);
                    break;
                default:
                    boundsPoint.set(bounds.right, bounds.top);
            }

            this.edgeTransforms[i].setTranslate(boundsPoint.x, boundsPoint.y);
            // With preRotate, points are rotated first and then translated, so the local origin
            // lands on the bounds corner.
            this.edgeTransforms[i].preRotate(angle);
            Canvas2 edge2 = this.edges[i];
            this.pointBuffer[0] = edge2.endX;
            this.pointBuffer[1] = edge2.endY;
            this.edgeTransforms[i].mapPoints(this.pointBuffer);
            this.cornerTransforms[i].reset();
            this.cornerTransforms[i].setTranslate(this.pointBuffer[0], this.pointBuffer[1]);
            // Uses the same angle as the corner, so the edge's local x axis runs along the side
            // toward the next corner.
            this.cornerTransforms[i].preRotate(angle);
        }

        float edgeLength;
        // The path is emitted as corner 0, right edge, corner 1, bottom edge, corner 2, left edge,
        // corner 3, top edge. Only corner 0 starts a contour; each later corner is joined by a
        // straight line from the current point.
        for (int i = 0; i < 4; ++i) {
            Canvas2 edge = this.edges[i];
            this.pointBuffer[0] = edge.startX;
            this.pointBuffer[1] = edge.startY;
            this.edgeTransforms[i].mapPoints(this.pointBuffer);
            if (i == 0) {
                path.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
            } else {
                path.lineTo(this.pointBuffer[0], this.pointBuffer[1]);
            }

            this.edges[i].applyToPath(this.edgeTransforms[i], path);
            if (pathRecord != null) {
                Canvas2 edge2 = this.edges[i];
                Matrix transform = this.edgeTransforms[i];
                // The record object must be a PathRecord, or this cast throws; the matrix and
                // operation list are copied, so later builds that reuse these fields leave stored
                // entries unchanged.
                PathRecord record = (PathRecord)pathRecord.record;
                BitSet visibility = record.visibility;

                // Bits 0 to 3 track corners and bits 4 to 7 track edges; both are cleared for
                // every index written.
                visibility.set(i, false);
                edge2.recordPath(edge2.shapePath);
                Matrix matrix = new Matrix(transform);
                List operations = new ArrayList<>(edge2.operations);
                PathOperation operation = new PathOperation(operations, matrix);
                record.edgeOperations[i] = operation;
            }

            // Wraps 3 to 0, so the top edge ends at corner 0's start.
            int nextIndex = (i + 1) % 4;
            edge = this.edges[i];
            this.pointBuffer[0] = edge.endX;
            this.pointBuffer[1] = edge.endY;
            this.edgeTransforms[i].mapPoints(this.pointBuffer);
            Canvas2 nextEdge = this.edges[nextIndex];
            this.pointBuffer2[0] = nextEdge.startX;
            this.pointBuffer2[1] = nextEdge.startY;
            this.edgeTransforms[nextIndex].mapPoints(this.pointBuffer2);
            boolean useSecondCheck = true;
            edgeLength = (float) Math.hypot(this.pointBuffer[0] - this.pointBuffer2[0], this.pointBuffer[1] - this.pointBuffer2[1]);
            // Subtracting 0.001 keeps the edge slightly shorter than the gap; if the mapped points
            // are 100 apart the length is 99.999, and gaps below 0.001 become 0 rather than
            // negative.
            edgeLength = Math.max(edgeLength - 0.001f, 0.0f);
            edge = this.edges[i];
            this.pointBuffer[0] = edge.endX;
            this.pointBuffer[1] = edge.endY;
            this.edgeTransforms[i].mapPoints(this.pointBuffer);

            float edgeOffset;
            // For the bottom and top edges the offset is horizontal, and for the right and left
            // edges it is vertical. With bounds 0 to 100 wide and the point at x = 90, the offset
            // is 40.
            switch (i) {
                case 1:
                case 3:
                    edgeOffset = Math.abs(bounds.centerX() - this.pointBuffer[0]);
                    break;
                default:
                    edgeOffset = Math.abs(bounds.centerY() - this.pointBuffer[1]);
            }

            this.tempEdge.set(0.0f, 0.0f, 270.0f, 0.0f);
            EdgeShape edgeShape;
            switch (i) {
                case 1:
                    edgeShape = delegate.bottomEdge;
                    break;
                case 2:
                    edgeShape = delegate.leftEdge;
                    break;
                case 3:
                    edgeShape = delegate.topEdge;
                    break;
                default:
                    edgeShape = delegate.rightEdge;
            }
            edgeShape.applyTo(edgeLength, edgeOffset, interpolation, this.tempEdge);

            this.tempEdgePath.reset();
            this.tempEdge.applyToPath(this.cornerTransforms[i], this.tempEdgePath);
            label65: {
                if (!this.clipEnabled) {
                    break label65;
                }
                // The checks short-circuit: when the edge requires clipping, no intersection is
                // computed. Each intersection check rewrites tempEdgePath in place, so the second
                // check tests what remained after the first.
                if (!edgeShape.requiresClipping() && !this.hasVisibleIntersection(this.tempEdgePath, i) && !this.hasVisibleIntersection(this.tempEdgePath, nextIndex)) {
                    break label65;
                }

                // The edge overlaps a corner, so it is drawn into the separate path merged at the end.
                this.tempEdgePath.op(this.tempEdgePath, this.framePath, Path.Op.DIFFERENCE);
                // The diverted edge needs its own moveTo at its mapped start, because innerPath
                // has no current point shared with the main contour.
                this.pointBuffer[0] = this.tempEdge.startX;
                this.pointBuffer[1] = this.tempEdge.startY;
                this.cornerTransforms[i].mapPoints(this.pointBuffer);
                this.innerPath.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
                this.tempEdge.applyToPath(this.cornerTransforms[i], this.innerPath);
                useSecondCheck = false;
            }

            // Edges that are not diverted continue the main contour from the current point left by
            // corner i.
            if (useSecondCheck) {
                this.tempEdge.applyToPath(this.cornerTransforms[i], path);
            }

            if (pathRecord != null) {
                Matrix transform = this.cornerTransforms[i];
                PathRecord record = (PathRecord)pathRecord.record;
                record.visibility.set(i + 4, false);
                this.tempEdge.recordPath(this.tempEdge.shapePath);
                Matrix matrix = new Matrix(transform);
                List operations = new ArrayList<>(this.tempEdge.operations);
                PathOperation operationList = new PathOperation(operations, matrix);
                record.cornerOperations[i] = operationList;
            }
        }

        // Closing draws the final line from the top edge's end back to corner 0's start.
        path.close();
        this.innerPath.close();
        // The union runs only when at least one edge was diverted; otherwise the single closed
        // contour is the whole result.
        if (!this.innerPath.isEmpty()) {
            path.op(this.innerPath, Path.Op.UNION);
        }
    }

    /**
     * Draws the corner geometry at index into tempPath, replaces the given path with its
     * intersection with that geometry, and returns true when the intersection's bounds are
     * non-empty.
     */
    public final boolean hasVisibleIntersection(Path path, int index) {
        this.tempPath.reset();
        Canvas2 edge = this.edges[index];
        Matrix transform = this.edgeTransforms[index];
        edge.applyToPath(transform, this.tempPath);
        RectF bounds = new RectF();
        Path edgePath = this.tempPath;
        path.computeBounds(bounds, true);
        edgePath.computeBounds(bounds, true);
        path.op(edgePath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        if (!bounds.isEmpty()) {
            return true;
        } else {
            return bounds.width() > 1.0F && bounds.height() > 1.0F;
        }
    }
}
